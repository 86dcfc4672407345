package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Security levels: once every platform is gone the banner shows level 2, new platforms come, the bandit lands on the first and a missile flies. */
@RunWith(RobolectricTestRunner.class)
public class SecurityLevelTest {
    @Test
    public void clearingAllPlatformsStartsTheNextLevel() {
        GameDriver driver = GameDriver.startAtMenu();
        MathUtils.RANDOM.setSeed(31337);
        driver.tap(((MainMenuScene) driver.scene()).playButton);
        driver.play(1);
        GameScene game = (GameScene) driver.scene();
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

        driver.play(2.1f);
        Sprite first = player.platformArray.get(0);
        float centreY = player.getY() + player.getHeight() / 2;
        assertEquals(first.getX() + first.getWidth() / 2, player.getX() + player.getWidth() / 2, 1);
        assertTrue(centreY < first.getY() && centreY > first.getY() - player.getHeight() / 2);
        assertEquals(1, player.missileArray.size());
        assertSame(game, player.missileArray.get(0).getParent());

        float y = first.getY();
        driver.play(1);
        assertNull(game.securityLevelText.getParent());
        assertTrue(first.getY() < y);
    }
}
