// Stand-in for AndEngine (not served here): makes regions from PNG assets under a base path,
// sized from the image. A missing asset is an error.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /** The region is placed on the atlas's page when the atlas is built. */
    public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext,
            final String pAssetPath) {
        final String path = sAssetBasePath + pAssetPath;
        final int[] size = readPngSize(pContext.getAssets(), path);
        final TextureRegion region = new TextureRegion(path, 0, 0, size[0], size[1]);
        pBuildableBitmapTextureAtlas.addTextureAtlasSource(region);
        return region;
    }

    public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager,
            final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
        final String path = sAssetBasePath + pAssetPath;
        final int[] size = readPngSize(pAssetManager, path);
        if (pTextureX + size[0] > pBitmapTextureAtlas.getWidth() || pTextureY + size[1] > pBitmapTextureAtlas.getHeight()) {
            throw new IllegalArgumentException("'" + path + "' does not fit the " + pBitmapTextureAtlas.getWidth() + "x"
                    + pBitmapTextureAtlas.getHeight() + " atlas at " + pTextureX + "," + pTextureY);
        }
        return new TiledTextureRegion(path, pTextureX, pTextureY, size[0], size[1], pTileColumns, pTileRows);
    }

    /** A PNG's width and height stand in its header, after the 8-byte signature and the IHDR chunk's length and type. */
    private static int[] readPngSize(final AssetManager pAssetManager, final String pPath) {
        try (InputStream in = pAssetManager.open(pPath)) {
            final DataInputStream data = new DataInputStream(in);
            data.skipBytes(16);
            return new int[] {data.readInt(), data.readInt()};
        } catch (final IOException e) {
            throw new IllegalArgumentException("Failed loading asset '" + pPath + "'", e);
        }
    }
}
