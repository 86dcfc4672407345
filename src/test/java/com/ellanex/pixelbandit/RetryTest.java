/*
 * Plays a seeded game to game over and taps Retry. After loading, the new game scene has no
 * countdown, so a tilt moves the bandit within 0.2 s. Platforms only come once a full second has
 * passed, together with isPlatformCreated and the game music.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Retry: the game-over Retry shows the loading screen and starts a new game with no countdown, tilt working at once. */
@RunWith(RobolectricTestRunner.class)
public class RetryTest {
    @Test
    public void retryStartsANewGameWithoutCountdown() {
        GameDriver driver = GameDriver.startAtMenu();
        driver.sensors();
        MathUtils.RANDOM.setSeed(2024);
        GameScene first = driver.startGame();
        driver.waitForGameOver(first);

        driver.tap(first.retryButtonGameOverScene);
        assertTrue(driver.scene() instanceof LoadingScene);
        driver.play(0.5f);
        GameScene game = (GameScene) driver.scene();
        assertNotSame(first, game);
        // number1 stays null in the retried scene, while a normal start uses it for the countdown.
        assertNull(game.number1);
        float x = game.player.getX();
        driver.tilt(5);
        driver.play(0.2f);
        assertTrue(game.player.getX() > x);
        // Tilt works before any platform exists.
        assertTrue(game.player.platformArray.isEmpty());

        // 0.2 s plus 0.8 s makes one second after loading, when all 50 platforms are in place.
        driver.play(0.8f);
        assertEquals(50, game.player.platformArray.size());
        assertTrue(game.player.isPlatformCreated && game.gameMusic.isPlaying());
    }
}
