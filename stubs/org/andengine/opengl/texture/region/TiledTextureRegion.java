// Stand-in for AndEngine (not served here): an image split into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mTileCount;

    public TiledTextureRegion(final String pAssetPath, final int pTextureX, final int pTextureY, final int pWidth, final int pHeight,
            final int pTileColumns, final int pTileRows) {
        super(pAssetPath, pTextureX, pTextureY, pWidth / pTileColumns, pHeight / pTileRows);
        this.mTileCount = pTileColumns * pTileRows;
    }

    @Override
    public int getTileCount() {
        return this.mTileCount;
    }
}
