// Stand-in for AndEngine (not served here): a scene that stays fixed over the camera.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
