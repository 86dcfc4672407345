// Stand-in for AndEngine (not served here): fires its callback once when its seconds have passed;
// reset() re-arms it.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Only the one-shot timer exists in this stub: there is no auto-reset constructor as AndEngine
 * has, so a timer fires once until reset() or setTimerCallbackTriggered(false).
 */
public class TimerHandler implements IUpdateHandler {
    private float mTimerSeconds;
    private float mSecondsElapsed;
    private boolean mTimerCallbackTriggered;
    private final ITimerCallback mTimerCallback;

    public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
        this.mTimerSeconds = pTimerSeconds;
        this.mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mTimerCallbackTriggered) {
            return;
        }
        this.mSecondsElapsed += pSecondsElapsed;
        if (this.mSecondsElapsed >= this.mTimerSeconds) {
            this.mTimerCallbackTriggered = true;
            this.mTimerCallback.onTimePassed(this);
        }
    }

    @Override
    public void reset() {
        this.mTimerCallbackTriggered = false;
        this.mSecondsElapsed = 0;
    }

    public void setTimerCallbackTriggered(final boolean pTimerCallbackTriggered) {
        this.mTimerCallbackTriggered = pTimerCallbackTriggered;
    }

    public float getTimerSeconds() {
        return this.mTimerSeconds;
    }

    public void setTimerSeconds(final float pTimerSeconds) {
        this.mTimerSeconds = pTimerSeconds;
    }
}
