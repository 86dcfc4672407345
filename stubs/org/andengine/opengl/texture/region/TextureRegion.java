// Stand-in for AndEngine (not served here): a region of an atlas, placed there when the atlas is
// built.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Keeps the texture position but never reads it, so moving the region changes nothing else; in
 * AndEngine, setting the position also updates the region's texture coordinates.
 */
public class TextureRegion implements ITextureRegion, IBitmapTextureAtlasSource {
    private final String mAssetPath;
    private final int mWidth;
    private final int mHeight;
    private int mTextureX;
    private int mTextureY;

    public TextureRegion(final String pAssetPath, final int pTextureX, final int pTextureY, final int pWidth, final int pHeight) {
        this.mAssetPath = pAssetPath;
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return this.mWidth;
    }

    @Override
    public float getHeight() {
        return this.mHeight;
    }

    @Override
    public String getAssetPath() {
        return this.mAssetPath;
    }

    @Override
    public int getTextureWidth() {
        return this.mWidth;
    }

    @Override
    public int getTextureHeight() {
        return this.mHeight;
    }

    @Override
    public void setTexturePosition(final int pTextureX, final int pTextureY) {
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
    }
}
