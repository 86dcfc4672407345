/*
 * Walks from the menu through Play. The tap shows the loading screen, stops the menu music and
 * hides the ad banner. After 0.6 s the game scene is current. Each following second shows 3, 2 and
 * then 1, with no platforms and no music before 1. At 1 there are 50 platforms; half a second
 * later they have risen, the game music is looping, and the score and pixel count sit on the
 * camera's HUD.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.andengine.engine.camera.hud.HUD;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Play: loading screen, then the game with its 3-2-1 countdown, moving platforms, music and HUD. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    @Test
    public void playStartsAGameAfterTheCountdown() {
        GameDriver driver = GameDriver.startAtMenu();
        MainMenuScene menu = (MainMenuScene) driver.scene();

        driver.tap(menu.playButton);
        assertTrue(driver.scene() instanceof LoadingScene);
        assertFalse(menu.menuMusic.isPlaying());
        assertEquals(View.GONE, driver.adBanner().getVisibility());

        driver.play(0.6f);
        GameScene game = (GameScene) driver.scene();
        assertEquals(SceneManager.SceneType.SCENE_GAME, SceneManager.getInstance().getCurrentSceneType());
        driver.play(1);
        assertTrue(game.number3.isVisible() && !game.number2.isVisible());
        driver.play(1);
        assertTrue(game.number2.isVisible() && !game.number3.isVisible());
        assertTrue(game.player.platformArray.isEmpty());
        assertFalse(game.gameMusic.isPlaying());

        driver.play(1);
        assertTrue(game.number1.isVisible() && !game.number2.isVisible());
        assertEquals(50, game.player.platformArray.size());
        float y = game.player.platformArray.get(0).getY();
        driver.play(0.5f);
        // Rising means y falls; more than 40 units in 0.5 s shows the platforms are moving.
        assertTrue(game.player.platformArray.get(0).getY() < y - 40);
        assertTrue(game.gameMusic.isPlaying() && game.gameMusic.isLooping());
        assertFalse(game.number1.isVisible());

        HUD hud = driver.activity.getEngine().getCamera().getHUD();
        assertTrue(game.score.getParent() == hud && game.pixelAmmount.getParent() == hud);
        // The score grows while the game runs even with no pixels taken, so it is above 0 while
        // the pixel text still reads 0.
        assertTrue(Integer.parseInt(game.score.getText().toString()) > 0);
        assertEquals("0", game.pixelAmmount.getText().toString());
        assertEquals(View.GONE, driver.adBanner().getVisibility());
    }
}
