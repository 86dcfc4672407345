/*
 * Follows platforms in a seeded game. After the countdown it checks that the first platform rises
 * and the score grows. It then waits for the head platform to pass above the bandit and leave, and
 * checks that the platform is gone and the score rose by 50, plus 50 for each pixel taken in that
 * frame. Last, it finds a platform the bandit rests on, taps it, and checks that the bandit drops
 * below it.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Platforms rise; one leaving the top goes for 50 points; a tapped one goes and the bandit drops. */
@RunWith(RobolectricTestRunner.class)
public class PlatformsTest {
    @Test
    public void platformsRiseAndGo() {
        MathUtils.RANDOM.setSeed(3);
        GameDriver driver = GameDriver.startAtMenu();
        GameScene game = driver.startGame();
        GameObjects bandit = game.player;

        driver.play(3.5f);
        Sprite top = bandit.platformArray.get(0);
        // pixels starts at 0 and is only set inside the second loop.
        float y = top.getY(), score = value(game.score), pixels = 0;
        driver.play(0.5f);
        assertTrue(top.getY() < y - 40);
        assertTrue(value(game.score) > score);

        // Index 0 is read again each frame because the head of platformArray changes as platforms
        // leave; the loop stops once that platform's y is above the bandit's.
        for (int i = 0; i < 300 && top.getY() > bandit.getY(); i++) {
            driver.playGame(1 / 30f);
            top = bandit.platformArray.get(0);
        }
        Body topBody = bandit.platformBodyArray.get(0);
        // score and pixels are sampled before each frame, so after the loop they hold the values
        // from the frame before the platform left, and the check at the next step compares against
        // that single frame.
        for (int i = 0; i < 300 && top.getParent() != null; i++) {
            score = value(game.score);
            pixels = value(game.pixelAmmount);
            driver.playGame(1 / 30f);
        }
        // The platform must be above y 63, its Box2D body inactive, and its sprite removed from
        // platformArray.
        assertTrue(top.getY() < 63 && !topBody.isActive() && !bandit.platformArray.contains(top));
        assertEquals(score + 50 + 50 * (value(game.pixelAmmount) - pixels), value(game.score), 1);

        Sprite under = null;
        // The bandit counts as resting on a platform when the two collide, the bandit moved less
        // than 1 unit sideways in that frame, and the platform's y is below the bandit's middle.
        for (int i = 0; i < 300 && under == null; i++) {
            float x = bandit.getX();
            driver.playGame(1 / 30f);
            under = bandit.platformArray.stream().filter(p -> p.collidesWith(bandit) && Math.abs(bandit.getX() - x) < 1
                    && p.getY() > bandit.getY() + bandit.getHeight() / 2).findFirst().orElse(null);
        }
        // platformBodyArray is used in step with platformArray, so the tapped sprite's index finds
        // its body.
        Body underBody = bandit.platformBodyArray.get(bandit.platformArray.indexOf(under));
        y = under.getY();
        driver.tap(under);
        driver.play(0.3f);
        assertTrue(under.getParent() == null && !underBody.isActive() && !bandit.platformArray.contains(under));
        // Screen y grows downward, so a y larger than the platform's old y means the bandit fell
        // past where the platform was.
        assertTrue(bandit.getY() > y);
    }

    private static float value(Text text) {
        return Float.parseFloat(text.getText().toString());
    }
}
