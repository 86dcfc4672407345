/*
 * Checks pixel spawning and pickup in a seeded game. It plays 4.5 s with no pixels, then steps
 * 1/30 s frames until new sprites join pixelsArray, and checks that each one sits on a low
 * platform. It then waits for the score tracker's pixel count to become nonzero and checks the
 * score and the pixel text. Last, it times the next batch. playUntilNewPixels serves both timings
 * and returns the SystemClock reading at the moment a new pixel shows.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pixels: every 5 s they appear on the low platforms; the bandit collects them for 50 points each. */
@RunWith(RobolectricTestRunner.class)
public class PixelsTest {
    @Test
    public void pixelsAppearAndAreCollected() {
        // Seeding MathUtils.RANDOM before the game starts keeps the game's random draws the same
        // on each run, so the run below repeats.
        MathUtils.RANDOM.setSeed(1);
        GameDriver driver = GameDriver.startAtMenu();
        GameScene game = driver.startGame();
        GameObjects bandit = game.player;

        driver.playGame(4.5f);
        assertTrue(bandit.pixelsArray.isEmpty());
        // start is read after 4.5 s of play, and pixels are due at 5 s, so the first ones should
        // show within about 0.5 s; that is why the bound is 600 ms.
        long start = SystemClock.uptimeMillis(), first = playUntilNewPixels(driver, bandit);
        assertTrue(first - start < 600);
        // This is a snapshot, so the later checks still see this batch while the game goes on
        // changing pixelsArray.
        List<Sprite> firstPixels = new ArrayList<>(bandit.pixelsArray);
        for (Sprite pixel : firstPixels) {
            // A pixel counts as placed when some platform is below y 670, the pixel's x is 18 past
            // the platform's x, and the pixel is 46 units (give or take 6) above the platform.
            assertTrue(bandit.platformArray.stream().anyMatch(platform -> platform.getY() > 670
                    && Math.abs(pixel.getX() - platform.getX() - 18) < 1 && Math.abs(platform.getY() - pixel.getY() - 46) < 6));
        }

        float score = 0;
        // score is sampled before each frame, so when the loop ends it holds the value from the
        // frame just before the pickup; the loop gives up after 150 frames, which is 5 s.
        for (int i = 0; i < 150 && game.scoreTracking.getPixelAmmount() == 0; i++) {
            score = Float.parseFloat(game.score.getText().toString());
            driver.playGame(1 / 30f);
        }
        assertEquals("1", game.pixelAmmount.getText().toString());
        assertEquals(score + 50, Float.parseFloat(game.score.getText().toString()), 1);
        assertTrue(firstPixels.stream().anyMatch(pixel -> pixel.getParent() == null));

        // Batches come every 5 s, so the second one should show 5000 ms after the first, within
        // 150 ms for frame stepping.
        assertEquals(5000, playUntilNewPixels(driver, bandit) - first, 150);
    }

    /** Plays until a pixel shows that was not there before, and gives the time it showed. */
    private static long playUntilNewPixels(GameDriver driver, GameObjects bandit) {
        List<Sprite> pixels = new ArrayList<>(bandit.pixelsArray);
        // The loop ends once pixelsArray holds a sprite that is not in the snapshot; after 180
        // frames (6 s) it gives up and still returns the clock.
        for (int i = 0; i < 180 && pixels.containsAll(bandit.pixelsArray); i++) {
            driver.playGame(1 / 30f);
        }
        return SystemClock.uptimeMillis();
    }
}
