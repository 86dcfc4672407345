// Stand-in for AndEngine (not served here): gives each particle a lifetime in seconds.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.RangeParticleInitializer;

public class ExpireParticleInitializer<T> extends RangeParticleInitializer<T> {
    public ExpireParticleInitializer(final float pLifeTime) {
        super(pLifeTime, pLifeTime);
    }
}
