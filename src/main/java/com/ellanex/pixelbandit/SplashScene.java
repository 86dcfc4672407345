/*
 * Builds the splash screen: the base constructor calls createScene, which centres a sprite from
 * the manager's splash region on the camera; disposing detaches that sprite.
 */
package com.ellanex.pixelbandit;

import com.ellanex.pixelbandit.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the splash character centred while the menu is prepared.
 */
public class SplashScene extends BaseScene
{
    /**
     * No initializer here, so the value createScene sets during the base constructor is not reset
     * afterwards.
     */
    private Sprite splash;

    @Override
    public void createScene()
    {
        splash = new Sprite(0, 0, resourcesManager.splashchar_region, vbom);
        splash.setPosition(camera.getWidth() / 2 - splash.getWidth() / 2,
                camera.getHeight() / 2 - splash.getHeight() / 2);
        attachChild(splash);
    }

    @Override
    public void onBackKeyPressed() {}

    @Override
    public SceneType getSceneType() { return SceneType.SCENE_SPLASH; }

    @Override
    public void disposeScene()
    {
        splash.detachSelf();
    }
}
