/*
 * Plays a seeded game until the first missile flies and checks the level, pixel count and launcher
 * indicators. It taps that missile once on screen and checks a 300 gain. It then plays on, tapping
 * away any missile headed at the bandit, until one leaves by itself and gives 250.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Missiles: the 20th pixel launches one, tapped away on screen for 300; one that leaves the world goes for 250. */
@RunWith(RobolectricTestRunner.class)
public class MissilesTest {
    @Test
    public void missilesAreTappedAwayOrLeave() {
        // Seeded before the activity starts, so the whole run's random draws repeat.
        MathUtils.RANDOM.setSeed(1);
        GameDriver driver = GameDriver.startAtMenu();
        GameScene game = driver.startGame();
        GameObjects bandit = game.player;

        Sprite missile = playUntilAMissileFlies(driver, bandit);
        assertEquals(1, game.securityLevel);
        assertEquals("20", game.pixelAmmount.getText().toString());
        assertTrue(game.TV.getCurrentTileIndex() == 2 && game.rocketButton1.getCurrentTileIndex() == 1);
        Body missileBody = bandit.missileBodies.get(0);
        // At most three seconds, until the missile's centre is between x 10 and 470, so the tap
        // lands on screen.
        for (int i = 0; i < 90 && Math.abs(centre(missile)[0] - 240) > 230; i++) {
            driver.playGame(1 / 30f);
        }
        // Platforms, score and pixels are taken just before the tap, so otherGains can subtract
        // what else scored in the same frames.
        List<Sprite> platforms = new ArrayList<>(bandit.platformArray);
        float score = value(game.score), pixels = value(game.pixelAmmount);
        driver.tap(missile);
        assertTrue(missile.getParent() == null && !missileBody.isActive() && game.missileExplosion.getParent() == game);
        assertEquals(score + 300 + otherGains(game, platforms, pixels), value(game.score), 2);

        missile = playUntilAMissileFlies(driver, bandit);
        missileBody = bandit.missileBodies.get(0);
        // Up to two minutes; the snapshot is renewed before each step, so after the loop it holds
        // the values from just before the missile left.
        for (int i = 0; i < 3600 && missile.getParent() != null; i++) {
            if (headsAt(bandit, missile, missileBody)) {
                driver.tap(missile);
                missile = playUntilAMissileFlies(driver, bandit);
                missileBody = bandit.missileBodies.get(0);
            }
            platforms = new ArrayList<>(bandit.platformArray);
            score = value(game.score);
            pixels = value(game.pixelAmmount);
            driver.playGame(1 / 30f);
        }
        assertFalse(missileBody.isActive() || bandit.missileArray.contains(missile));
        assertTrue(Math.abs(missile.getX()) > 2500);
        assertEquals(score + 250 + otherGains(game, platforms, pixels), value(game.score), 1);
    }

    /**
     * Waits up to a minute for the bandit's missile list to fill and checks the missile shares the
     * bandit's parent.
     */
    private static Sprite playUntilAMissileFlies(GameDriver driver, GameObjects bandit) {
        for (int i = 0; i < 1800 && bandit.missileArray.isEmpty(); i++) {
            driver.playGame(1 / 30f);
        }
        assertTrue(bandit.missileArray.get(0).getParent() == bandit.getParent());
        return bandit.missileArray.get(0);
    }

    /** A missile on screen, level with the bandit and coming its way, is to be tapped away before it hits. */
    private static boolean headsAt(GameObjects bandit, Sprite missile, Body body) {
        float[] m = centre(missile), b = centre(bandit);
        // ahead is the bandit's distance along the missile's x direction: a missile at 200 moving
        // right and a bandit at 300 give 100, inside the 150 limit.
        float ahead = (b[0] - m[0]) * Math.signum(body.getLinearVelocity().x);
        return m[0] > 0 && m[0] < 480 && ahead > 0 && ahead < 150 && Math.abs(b[1] - m[1]) < 80;
    }

    private static float[] centre(Sprite sprite) {
        return sprite.convertLocalToSceneCoordinates(sprite.getWidth() / 2, sprite.getHeight() / 2);
    }

    /** What else scored meanwhile: 50 for each pixel picked up and for each platform gone at the top. */
    private static float otherGains(GameScene game, List<Sprite> platforms, float pixels) {
        // For example one new pixel and one platform removed above y 63 add 100.
        return 50 * (value(game.pixelAmmount) - pixels + platforms.stream().filter(p -> p.getParent() == null && p.getY() < 63).count());
    }

    private static float value(Text text) {
        return Float.parseFloat(text.getText().toString());
    }
}
