// Stand-in for AndEngine (not served here): fades an entity.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class AlphaModifier extends SingleValueEntityModifier {
    public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
        super(pDuration, pFrom, pTo);
    }

    @Override
    protected void onSetValueTo(final Entity pEntity, final float pValue) {
        pEntity.setAlpha(pValue);
    }
}
