/*
 * Shows a black screen with a centred loading image that zooms from twice its size down to half.
 * Before drawing, it makes sure some character flag in MainMenuScene is set, so GameObjects always
 * finds one. The back key is ignored and disposal does nothing.
 */
package com.ellanex.pixelbandit;

import com.ellanex.pixelbandit.SceneManager.SceneType;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

public class LoadingScene extends BaseScene
{
    Sprite loadingScreen;
    Scene loadingScene;

    @Override
    public void createScene()
    {
        // Selects the standard bandit when no character flag is set, so GameObjects gets its 0.8 m
        // radius branch.
        if (!MainMenuScene.isStandardBanditPicked && !MainMenuScene.isPumpkinBanditPicked && !MainMenuScene.isPixelPickpocketPicked
                && !MainMenuScene.isProBandit && !MainMenuScene.isMasterBanditPicked && !MainMenuScene.isShadowfootPicked)
            MainMenuScene.isStandardBanditPicked = true;

        createBackground();
    }

    @Override
    public void onBackKeyPressed() {}

    @Override
    public SceneType getSceneType() { return SceneType.SCENE_LOADING; }

    @Override
    public void disposeScene() {}

    public void createBackground()
    {
        setBackground(new Background(Color.BLACK));

        loadingScene = new Scene();

        loadingScreen = new Sprite(0, 0, resourcesManager.loadingScreen_region, vbom);

        // Centres using the unscaled size, e.g. a 480-wide camera and a 200-wide image give x =
        // 240 − 100 = 140.
        loadingScreen.setPosition(camera.getWidth() / 2 - loadingScreen.getWidth() / 2,
                camera.getHeight() / 2 - loadingScreen.getHeight() / 2);

        // Runs once, going from scale 2.0 to 0.5 in 0.25 s, then stays at 0.5.
        loadingScreen.registerEntityModifier(new ScaleModifier(0.25f, 2.0f, 0.5f));

        attachChild(loadingScreen);
    }
}
