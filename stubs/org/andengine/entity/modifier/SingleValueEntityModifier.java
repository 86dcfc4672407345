// Stand-in for AndEngine (not served here): a modifier that takes one value from pFrom to pTo.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class SingleValueEntityModifier extends EntityModifier {
    private final float mFrom;
    private final float mTo;

    protected SingleValueEntityModifier(final float pDuration, final float pFrom, final float pTo) {
        super(pDuration);
        this.mFrom = pFrom;
        this.mTo = pTo;
    }

    @Override
    protected final void onSetValue(final Entity pEntity, final float pPercentageDone) {
        this.onSetValueTo(pEntity, interpolate(this.mFrom, this.mTo, pPercentageDone));
    }

    protected abstract void onSetValueTo(Entity pEntity, float pValue);
}
