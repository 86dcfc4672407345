// Stand-in for AndEngine (not served here): a typeface at a size. Strings are measured with the
// real font file through Java's font engine; no glyphs are drawn.
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;

public class Font {
    private static final FontRenderContext FONT_RENDER_CONTEXT = new FontRenderContext(null, true, true);

    private final java.awt.Font mFont;
    private final float mLineHeight;

    Font(final java.awt.Font pFont) {
        this.mFont = pFont;
        this.mLineHeight = pFont.getLineMetrics("Ag", FONT_RENDER_CONTEXT).getHeight();
    }

    /** Nothing is drawn here, so there are no glyphs to upload. */
    public void load() {
    }

    public float getLineHeight() {
        return this.mLineHeight;
    }

    public float getStringWidth(final String pText) {
        return (float) this.mFont.getStringBounds(pText, FONT_RENDER_CONTEXT).getWidth();
    }
}
