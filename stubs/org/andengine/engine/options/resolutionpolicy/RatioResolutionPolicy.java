// Stand-in for AndEngine (not served here): the width to height ratio the game is laid out in.
// Nothing is drawn here, so it only stands in the engine options.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
    }
}
