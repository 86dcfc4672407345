// Stand-in for AndEngine (not served here): an initializer that gives each particle values picked
// from ranges, x from pMinX to pMaxX and y from pMinY to pMaxY.
package org.andengine.entity.particle.initializer;

public class RangeParticleInitializer<T> implements IParticleInitializer<T> {
    private final float[] mRanges;

    protected RangeParticleInitializer(final float... pRanges) {
        this.mRanges = pRanges;
    }
}
