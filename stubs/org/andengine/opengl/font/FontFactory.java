// Stand-in for AndEngine (not served here): makes fonts from TTF or OTF assets under a base path. A
// missing or unreadable asset is an error.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager,
            final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
        try (InputStream in = pAssetManager.open(sAssetBasePath + pAssetPath)) {
            return new Font(java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(pSize));
        } catch (final IOException | FontFormatException e) {
            throw new IllegalArgumentException("Failed loading font '" + sAssetBasePath + pAssetPath + "'", e);
        }
    }
}
