// Stand-in for AndEngine (not served here): the ellipse that particles start from.
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter {
    private final float mCenterX;
    private final float mCenterY;
    private final float mRadiusX;
    private final float mRadiusY;

    public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadiusX, final float pRadiusY) {
        this.mCenterX = pCenterX;
        this.mCenterY = pCenterY;
        this.mRadiusX = pRadiusX;
        this.mRadiusY = pRadiusY;
    }
}
