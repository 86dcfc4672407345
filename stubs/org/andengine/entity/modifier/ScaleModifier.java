// Stand-in for AndEngine (not served here): scales an entity about its centre.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ScaleModifier extends SingleValueEntityModifier {
    public ScaleModifier(final float pDuration, final float pFrom, final float pTo) {
        super(pDuration, pFrom, pTo);
    }

    @Override
    protected void onSetValueTo(final Entity pEntity, final float pValue) {
        pEntity.setScale(pValue);
    }
}
