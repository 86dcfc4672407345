// Stand-in for AndEngine (not served here): keeps the textures on the GPU; nothing is drawn here,
// so it has nothing to keep.
package org.andengine.opengl.texture;

public class TextureManager {
}
