package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pause: the pause button or the back key stops the game under the pause menu; Resume lets play go on. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void pauseStopsTheGameAndResumeGoesOn() {
        GameDriver driver = GameDriver.startAtMenu();
        GameScene game = driver.startGame();
        driver.play(3.4f);

        driver.tap(game.pauseButton);
        assertPausedAndStill(driver, game);

        driver.tap(game.resumeButtonPauseScene);
        driver.play(0.3f);
        assertNull(game.getChildScene());
        Sprite platform = game.player.platformArray.get(0);
        float y = platform.getY();
        driver.play(0.5f);
        assertTrue(platform.getY() < y);

        driver.back();
        assertPausedAndStill(driver, game);
    }

    private static void assertPausedAndStill(GameDriver driver, GameScene game) {
        assertSame(game.pauseScene, game.getChildScene());
        assertTrue(game.pauseScene.isVisible());
        Sprite platform = game.player.platformArray.get(0);
        float y = platform.getY();
        driver.play(1);
        assertEquals(y, platform.getY(), 0);
    }
}
