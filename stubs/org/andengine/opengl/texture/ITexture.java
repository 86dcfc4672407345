// Stand-in for AndEngine (not served here): a texture that is loaded to and unloaded from the GPU.
package org.andengine.opengl.texture;

public interface ITexture {
    void load();

    void unload();
}
