package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Death and game over: the bandit steered into a wall dies; the game-over screen shows the final score, its band's title and the new record; the stats are stored. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    @Test
    public void steeringIntoAWallEndsTheGameAndStoresTheStats() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.saveNewHighScore(context, 100);
        SharedPreferences.saveOverallScore(context, 1000);
        SharedPreferences.saveNewPixelAmmount(context, 5);
        GameDriver driver = GameDriver.startAtMenu();
        MathUtils.RANDOM.setSeed(308854);
        driver.tap(((MainMenuScene) driver.scene()).playButton);
        driver.play(0.5f);
        GameScene game = (GameScene) driver.scene();
        for (int i = 0; i < 400 && game.scoreTracking.getPixelAmmount() < 2; i++) {
            for (Sprite platform : new ArrayList<>(game.player.platformArray)) {
                if (platform.getY() > 63 && platform.getY() < 140) {
                    driver.tap(platform);
                }
            }
            driver.play(0.1f);
        }
        for (int i = 0; i < 100 && !game.isGameOver; i++) {
            driver.tilt(9.81f);
            driver.play(0.05f);
        }
        assertTrue(game.player.getX() + game.player.getWidth() / 2 > 440);
        assertSame(game.gameOverScene, game.getChildScene());
        int finalScore = (int) game.scoreTracking.getCurrentScore() * 2;

        driver.play(1);
        assertTrue(game.finalScore.isVisible());
        assertEquals(new DecimalFormat("#,###").format(finalScore), game.finalScore.getText().toString());
        assertTrue(game.reallyTitle.isVisible() && !game.deadAlreadyTitle.isVisible() && !game.notBadTitle.isVisible());
        assertSame(game.gameOverScene, game.newRecord.getParent());
        assertEquals(finalScore, SharedPreferences.loadOldHighScore(context));
        assertEquals(1000 + finalScore, SharedPreferences.loadOldOverallScore(context));
        assertEquals(5 + 2, SharedPreferences.loadPixelAmmount(context));
        assertEquals(1, SharedPreferences.loadOldSecurityLevelScore(context));
    }
}
