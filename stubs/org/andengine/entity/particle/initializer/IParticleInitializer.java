// Stand-in for AndEngine (not served here): sets up each particle a system spawns.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
