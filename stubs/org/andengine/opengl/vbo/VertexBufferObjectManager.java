// Stand-in for AndEngine (not served here): hands out vertex buffers for drawing; nothing is drawn
// here, so it only travels with the shapes.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
