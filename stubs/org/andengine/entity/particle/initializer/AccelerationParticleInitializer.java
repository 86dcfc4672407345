// Stand-in for AndEngine (not served here): gives each particle a acceleration picked from ranges.
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> extends RangeParticleInitializer<T> {
    public AccelerationParticleInitializer(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
        super(pMinX, pMaxX, pMinY, pMaxY);
    }
}
