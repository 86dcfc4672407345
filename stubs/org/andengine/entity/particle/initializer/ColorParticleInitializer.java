// Stand-in for AndEngine (not served here): gives each particle a colour between two colours.
package org.andengine.entity.particle.initializer;

import org.andengine.util.color.Color;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
    private final Color mMinColor;
    private final Color mMaxColor;

    public ColorParticleInitializer(final Color pMinColor, final Color pMaxColor) {
        this.mMinColor = pMinColor;
        this.mMaxColor = pMaxColor;
    }
}
