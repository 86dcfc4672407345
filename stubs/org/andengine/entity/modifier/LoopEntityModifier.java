// Stand-in for AndEngine (not served here): restarts its modifier each time it finishes, for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * This stub only loops without end: there is no loop-count constructor or listener as in
 * AndEngine, and onUpdate always reports the whole elapsed time as used.
 */
public class LoopEntityModifier extends EntityModifier {
    private final EntityModifier mEntityModifier;

    public LoopEntityModifier(final EntityModifier pEntityModifier) {
        super(0);
        this.mEntityModifier = pEntityModifier;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        float left = pSecondsElapsed;
        do {
            final float used = this.mEntityModifier.onUpdate(left, pEntity);
            left -= used;
            if (!this.mEntityModifier.isFinished()) {
                break;
            }
            this.mEntityModifier.reset();
            if (used <= 0) {
                break;
            }
        } while (left > 0);
        return pSecondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        this.mEntityModifier.reset();
    }

    @Override
    protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
    }
}
