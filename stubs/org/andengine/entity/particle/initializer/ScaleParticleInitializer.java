// Stand-in for AndEngine (not served here): gives each particle a scale picked from a range.
package org.andengine.entity.particle.initializer;

public class ScaleParticleInitializer<T> extends RangeParticleInitializer<T> {
    public ScaleParticleInitializer(final float pMinScale, final float pMaxScale) {
        super(pMinScale, pMaxScale);
    }
}
