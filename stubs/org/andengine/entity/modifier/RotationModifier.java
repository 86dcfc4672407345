// Stand-in for AndEngine (not served here): turns an entity about its centre, in degrees.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationModifier extends SingleValueEntityModifier {
    public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
        super(pDuration, pFrom, pTo);
    }

    @Override
    protected void onSetValueTo(final Entity pEntity, final float pValue) {
        pEntity.setRotation(pValue);
    }
}
