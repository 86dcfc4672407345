// Stand-in for AndEngine (not served here): changes an entity over a duration. Each update moves it
// on by the elapsed time and writes the value for that point; the end value stays once finished.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class EntityModifier {
    protected final float mDuration;
    private float mSecondsElapsed;
    private boolean mFinished;

    protected EntityModifier(final float pDuration) {
        this.mDuration = pDuration;
    }

    /** Returns the part of pSecondsElapsed this modifier used up. */
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        if (this.mFinished) {
            return 0;
        }
        final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
        this.mSecondsElapsed += used;
        this.onSetValue(pEntity, this.mDuration <= 0 ? 1 : this.mSecondsElapsed / this.mDuration);
        this.mFinished = this.mSecondsElapsed >= this.mDuration;
        return used;
    }

    public boolean isFinished() {
        return this.mFinished;
    }

    public void reset() {
        this.mSecondsElapsed = 0;
        this.mFinished = false;
    }

    protected abstract void onSetValue(Entity pEntity, float pPercentageDone);

    protected static float interpolate(final float pFrom, final float pTo, final float pPercentageDone) {
        return pFrom + (pTo - pFrom) * pPercentageDone;
    }
}
