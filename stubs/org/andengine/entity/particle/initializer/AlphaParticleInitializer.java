// Stand-in for AndEngine (not served here): gives each particle an alpha.
package org.andengine.entity.particle.initializer;

public class AlphaParticleInitializer<T> extends RangeParticleInitializer<T> {
    public AlphaParticleInitializer(final float pAlpha) {
        super(pAlpha, pAlpha);
    }
}
