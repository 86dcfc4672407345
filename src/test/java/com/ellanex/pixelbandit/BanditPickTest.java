/*
 * Picks the pumpkin bandit on the unlocks panel, leaves the stats screen, starts a game and checks
 * the player's texture, body size and landing height.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bandit picked among the unlocks on the stats screen is the one the next game runs with. */
@RunWith(RobolectricTestRunner.class)
public class BanditPickTest {
    @Test
    public void thePickedBanditPlays() {
        GameDriver driver = GameDriver.startAtMenu();
        MainMenuScene menu = (MainMenuScene) driver.scene();
        driver.openStatsScreen(menu);
        driver.tap(menu.unlocks);
        driver.play(0.6f);
        driver.tap(menu.pumpkinBandit);
        driver.play(0.3f);
        driver.tap(menu.backButtonProfileScene);
        driver.play(0.3f);
        GameObjects bandit = driver.startGame().player;
        assertSame(ResourcesManager.getInstance().pumpkinBanditRunningAnimation_region, bandit.getTextureRegion());
        assertEquals(1.05f, bandit.playerBody.getFixtureList().get(0).getShape().getRadius(), 0.001f);
        driver.play(1);
        // 1.05 times 32 is 33.6: after one second the bandit's centre rests that far above the
        // start platform's top, within a pixel, so a body of the picked size has landed on it.
        assertEquals(bandit.initialStaticPlatformSprite.getY() - 1.05f * 32, bandit.getY() + bandit.getHeight() / 2, 1);
    }
}
