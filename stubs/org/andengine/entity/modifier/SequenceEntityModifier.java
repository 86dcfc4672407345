// Stand-in for AndEngine (not served here): runs its modifiers one after another, handing the time
// one leaves over to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Here the sequence's own duration is 0, not the sum of its modifiers. An empty list is accepted
 * and counts as finished at once, whereas AndEngine's throws IllegalArgumentException.
 */
public class SequenceEntityModifier extends EntityModifier {
    private final EntityModifier[] mEntityModifiers;
    private int mCurrent;

    public SequenceEntityModifier(final EntityModifier... pEntityModifiers) {
        super(0);
        this.mEntityModifiers = pEntityModifiers;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        float left = pSecondsElapsed;
        while (this.mCurrent < this.mEntityModifiers.length) {
            final EntityModifier current = this.mEntityModifiers[this.mCurrent];
            left -= current.onUpdate(left, pEntity);
            if (!current.isFinished()) {
                break;
            }
            this.mCurrent++;
        }
        return pSecondsElapsed - left;
    }

    @Override
    public boolean isFinished() {
        return this.mCurrent >= this.mEntityModifiers.length;
    }

    @Override
    public void reset() {
        this.mCurrent = 0;
        for (final EntityModifier modifier : this.mEntityModifiers) {
            modifier.reset();
        }
    }

    @Override
    protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
    }
}
