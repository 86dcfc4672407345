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

/** Platforms rise; a tapped one goes and the bandit drops; one leaving the top goes for 50 points. */
@RunWith(RobolectricTestRunner.class)
public class PlatformsTest {
    @Test
    public void platformsRiseAndGo() {
        MathUtils.RANDOM.setSeed(3);
        GameDriver driver = GameDriver.startAtMenu();
        driver.tap(((MainMenuScene) driver.scene()).playButton);
        driver.play(0.6f);
        GameScene game = (GameScene) driver.scene();
        GameObjects bandit = game.player;

        driver.play(3.5f);
        Sprite top = bandit.platformArray.get(0);
        Body topBody = bandit.platformBodyArray.get(0);
        float y = top.getY(), score = score(game);
        driver.play(0.5f);
        assertTrue(top.getY() < y - 40);
        assertTrue(score(game) > score);

        for (int i = 0; i < 300 && top.getParent() != null; i++) {
            score = score(game);
            driver.play(1 / 60f);
        }
        assertFalse(topBody.isActive() || bandit.platformArray.contains(top));
        assertEquals(score + 50, score(game), 1);

        Sprite under = bandit.platformArray.stream().filter(p -> p.collidesWith(bandit)).findFirst().get();
        Body underBody = bandit.platformBodyArray.get(bandit.platformArray.indexOf(under));
        y = bandit.getY();
        driver.tap(under);
        driver.play(0.2f);
        assertTrue(under.getParent() == null && !underBody.isActive());
        assertFalse(bandit.platformArray.contains(under));
        assertTrue(bandit.getY() > y + 50);
    }

    private static float score(GameScene game) {
        return Float.parseFloat(game.score.getText().toString());
    }
}
