/*
 * Pauses a running game with the button, checks nothing moves under the pause menu, resumes,
 * checks platforms rise again and that a tap above a platform leaves it, then pauses with the back
 * key.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pause: the pause button or the back key stops the game under the pause menu; Resume lets play go on, and a later tap removes only what it touches. */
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
        // A lower y after half a second means the platforms rise again.
        assertTrue(platform.getY() < y);

        Sprite rising = null;
        for (Sprite candidate : game.player.platformArray) {
            rising = rising == null && candidate.getY() > 250 && candidate.getY() < 700 ? candidate : rising;
        }
        // The first platform between y 250 and 700 is tapped 60 pixels above, and play runs as if
        // it rises 100 pixels a second until 40 past the tap point; it must still be in the list.
        float tapY = rising.getY() - 60;
        driver.tap(rising.getX() + rising.getWidth() / 2, tapY);
        driver.play((rising.getY() + rising.getHeight() - tapY + 40) / 100);
        assertTrue(game.player.platformArray.contains(rising) && rising.getY() + rising.getHeight() < tapY - 40);

        driver.back();
        assertPausedAndStill(driver, game);
    }

    /**
     * Platform y is compared exactly after a second, so any movement while paused fails.
     */
    private static void assertPausedAndStill(GameDriver driver, GameScene game) {
        assertSame(game.pauseScene, game.getChildScene());
        assertTrue(game.pauseScene.isVisible());
        Sprite platform = game.player.platformArray.get(0);
        float y = platform.getY();
        driver.play(1);
        assertEquals(y, platform.getY(), 0);
    }
}
