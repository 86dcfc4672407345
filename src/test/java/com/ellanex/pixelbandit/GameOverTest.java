/*
 * Seeds the stored stats, plays a seeded game until two pixels are held, then tilts hard right
 * until the bandit dies, and checks the death effect, the game-over text and title, and the stats
 * written back.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.text.DecimalFormat;

import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Death and game over: the bandit steered into a wall dies once and shrinks away; the game-over screen shows the final score, its band's title and the new record; the stats are stored. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    @Test
    public void steeringIntoAWallEndsTheGameAndStoresTheStats() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.saveNewHighScore(context, 100);
        SharedPreferences.saveOverallScore(context, 1000);
        SharedPreferences.saveNewPixelAmmount(context, 5);
        GameDriver driver = GameDriver.startAtMenu();
        // Set after the menu is up and just before Play, so the game's random draws repeat on each
        // run.
        MathUtils.RANDOM.setSeed(308854);
        GameScene game = driver.startGame();
        // At most 60 seconds of play, stopping at two pixels.
        for (int i = 0; i < 600 && game.scoreTracking.getPixelAmmount() < 2; i++) {
            driver.playGame(0.1f);
        }
        for (int i = 0; i < 300 && !game.isGameOver; i++) {
            driver.tilt(9.81f);
            driver.play(1 / 60f);
        }
        // A centre past x 440 on the 480-wide screen shows the bandit reached the right wall.
        assertTrue(game.player.getX() + game.player.getWidth() / 2 > 440);
        assertSame(game.gameOverScene, game.getChildScene());
        assertEquals(0, game.player.getScaleX(), 0.05f);
        int effects = 0;
        for (int i = 0; i < game.player.getChildCount(); i++) {
            effects += game.player.getChildByIndex(i) instanceof BatchedPseudoSpriteParticleSystem ? 1 : 0;
        }
        assertEquals(1, effects);
        // The cast applies to the score alone before the product: a score of 1234.6 with 3 pixels
        // gives 1234 * 3 = 3702.
        int pixels = game.scoreTracking.getPixelAmmount(), finalScore = (int) game.scoreTracking.getCurrentScore() * pixels;
        assertTrue(pixels >= 2);

        driver.play(1);
        assertTrue(game.finalScore.isVisible());
        assertEquals(new DecimalFormat("#,###").format(finalScore), game.finalScore.getText().toString());
        Sprite[] titles = {game.reallyTitle, game.deadAlreadyTitle, game.notBadTitle, game.awesomeTitle,
                game.proBanditTitle, game.kingBanditTitle, game.masterBanditTitle};
        int band = 0;
        // band counts the thresholds reached and indexes the titles: 75000 reaches only 60000, so
        // band is 1 and only the second title shows; under 60000 band is 0.
        for (int from : new int[] {60000, 100000, 500000, 3000000, 10000000, 50000000}) {
            band += finalScore >= from ? 1 : 0;
        }
        for (int i = 0; i < titles.length; i++) {
            assertEquals(i == band, titles[i].isVisible());
        }
        assertSame(game.gameOverScene, game.newRecord.getParent());
        // The stored 100 is replaced by this game's score; overall score and pixels are added to
        // instead.
        assertEquals(finalScore, SharedPreferences.loadOldHighScore(context));
        assertEquals(1000 + finalScore, SharedPreferences.loadOldOverallScore(context));
        assertEquals(5 + pixels, SharedPreferences.loadPixelAmmount(context));
        assertEquals(game.securityLevel, SharedPreferences.loadOldSecurityLevelScore(context));
    }
}
