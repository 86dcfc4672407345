package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Security levels: once every platform is gone the banner shows level 2, new platforms come, and at 2 s the bandit is put on the first and a missile flies. */
@RunWith(RobolectricTestRunner.class)
public class SecurityLevelTest {
    @Test
    public void clearingAllPlatformsStartsTheNextLevel() {
        GameDriver driver = GameDriver.startAtMenu();
        MathUtils.RANDOM.setSeed(31337);
        GameScene game = driver.startGame();
        driver.play(0.4f);
        GameObjects player = game.player;
        for (int i = 0; i < 1000 && game.securityLevel == 1; i++) {
            for (Sprite platform : new ArrayList<>(player.platformArray)) {
                if (platform.getY() > 260 && platform.getY() < 420) {
                    driver.tap(platform);
                }
            }
            driver.play(0.1f);
        }
        assertEquals(2, game.securityLevel);
        assertEquals("SECURITY\n LEVEL: \n2", game.securityLevelText.getText().toString());
        assertSame(game.hud, game.securityLevelText.getParent());
        assertEquals(50, player.platformArray.size());
        assertTrue(player.missileArray.isEmpty());

        long shown = SystemClock.uptimeMillis();
        for (int i = 0; i < 200 && player.missileArray.isEmpty(); i++) {
            driver.play(1 / 60f);
        }
        assertEquals(2000, SystemClock.uptimeMillis() - shown, 500);
        assertEquals(1, player.missileArray.size());
        assertSame(game, player.missileArray.get(0).getParent());
        Vector2 at = player.playerBody.getPosition(), onto = player.platformBodyArray.get(0).getPosition();
        // Box2D pushes the bandit up out of the platform in the same tick (in metres: radius 0.8, half height 0.39).
        assertEquals(onto.x, at.x, 0.5f);
        assertTrue(at.y <= onto.y && at.y > onto.y - 1.3f);

        Sprite first = player.platformArray.get(0);
        float y = first.getY();
        driver.play(1.2f);
        assertNull(game.securityLevelText.getParent());
        assertTrue(first.getY() < y);
    }
}
