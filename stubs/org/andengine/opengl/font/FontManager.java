// Stand-in for AndEngine (not served here): keeps the fonts whose glyphs are on the GPU; nothing is
// drawn here, so it has nothing to keep.
package org.andengine.opengl.font;

public class FontManager {
}
