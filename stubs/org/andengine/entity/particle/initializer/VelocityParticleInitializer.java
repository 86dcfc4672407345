// Stand-in for AndEngine (not served here): gives each particle a velocity picked from ranges.
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> extends RangeParticleInitializer<T> {
    public VelocityParticleInitializer(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
        super(pMinX, pMaxX, pMinY, pMaxY);
    }
}
