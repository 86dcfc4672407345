// Stand-in for AndEngine (not served here): moves an entity from one point to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Only the linear form is here: AndEngine's MoveModifier also takes an easing function, which this
 * stub has no constructor for.
 */
public class MoveModifier extends EntityModifier {
    private final float mFromX;
    private final float mToX;
    private final float mFromY;
    private final float mToY;

    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
        super(pDuration);
        this.mFromX = pFromX;
        this.mToX = pToX;
        this.mFromY = pFromY;
        this.mToY = pToY;
    }

    @Override
    protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
        pEntity.setPosition(interpolate(this.mFromX, this.mToX, pPercentageDone), interpolate(this.mFromY, this.mToY, pPercentageDone));
    }
}
