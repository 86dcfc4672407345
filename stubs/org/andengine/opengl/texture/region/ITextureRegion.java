// Stand-in for AndEngine (not served here): a part of a texture, sized from its image.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();

    /** The asset the region was cut from. */
    String getAssetPath();
}
