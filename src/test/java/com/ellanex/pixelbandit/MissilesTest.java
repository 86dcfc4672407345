package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Missiles: the 20th pixel launches one, tapped away for 300; the next level's one leaves the world for 250. */
@RunWith(RobolectricTestRunner.class)
public class MissilesTest {
    @Test
    public void missilesAreTappedAwayOrLeave() {
        MathUtils.RANDOM.setSeed(1);
        GameDriver driver = GameDriver.startAtMenu();
        driver.tap(((MainMenuScene) driver.scene()).playButton);
        driver.play(0.6f);
        GameScene game = (GameScene) driver.scene();
        GameObjects bandit = game.player;

        playUntilAMissileFlies(driver, bandit);
        assertEquals("20", game.pixelAmmount.getText().toString());
        assertTrue(game.TV.getCurrentTileIndex() == 2 && game.rocketButton1.getCurrentTileIndex() == 1);
        Sprite missile = bandit.missileArray.get(0);
        Body missileBody = bandit.missileBodies.get(0);
        assertTrue(missile.getParent() == game);

        driver.playGame(0.7f);
        float score = score(game);
        driver.tap(missile);
        assertTrue(missile.getParent() == null && !missileBody.isActive() && game.missileExplosion.getParent() == game);
        assertEquals(score + 300, score(game), 2);

        playUntilAMissileFlies(driver, bandit);
        missile = bandit.missileArray.get(0);
        missileBody = bandit.missileBodies.get(0);
        for (int i = 0; i < 360 && missile.getParent() != null; i++) {
            score = score(game);
            driver.playGame(1 / 30f);
        }
        assertFalse(missileBody.isActive() || bandit.missileArray.contains(missile));
        assertTrue(Math.abs(missile.getX()) > 2500 && game.securityLevel == 2);
        assertEquals(score + 250, score(game), 1);
    }

    private static void playUntilAMissileFlies(GameDriver driver, GameObjects bandit) {
        for (int i = 0; i < 1800 && bandit.missileArray.isEmpty(); i++) {
            driver.playGame(1 / 30f);
        }
    }

    private static float score(GameScene game) {
        return Float.parseFloat(game.score.getText().toString());
    }
}
