// Stand-in for AndEngine (not served here): the visible area in scene coordinates and its HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
    private final float mWidth;
    private final float mHeight;
    private HUD mHUD;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public HUD getHUD() {
        return this.mHUD;
    }

    /** Replaces the HUD the engine updates; the earlier one is dropped. */
    public void setHUD(final HUD pHUD) {
        this.mHUD = pHUD;
    }
}
