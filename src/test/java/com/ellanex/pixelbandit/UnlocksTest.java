/*
 * Opens the stats screen, taps Unlocks, and after 0.6 s checks that the six bandit sprites are on
 * profileScene with x between -50 and 430. Tapping a bandit sets its static picked flag and clears
 * the other five. After the back button closes the screen, tapping Shadowfoot changes nothing.
 * picks() reads the flags in its own fixed order, which differs from the order of the sprite list.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unlocks: the stats screen's Unlocks button shows the six bandits, and tapping one picks it alone, until the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class UnlocksTest {
    @Test
    public void pickABandit() {
        GameDriver driver = GameDriver.startAtMenu();
        MainMenuScene menu = (MainMenuScene) driver.scene();
        driver.openStatsScreen(menu);

        driver.tap(menu.unlocks);
        driver.play(0.6f);
        for (AnimatedSprite bandit : new AnimatedSprite[] {menu.standardBandit, menu.pixelPickpocket, menu.pumpkinBandit,
                menu.shadowfoot, menu.proBandit, menu.masterThief}) {
            assertSame(menu.profileScene, bandit.getParent());
            assertTrue(bandit.getX() > -50 && bandit.getX() < 430);
        }

        driver.tap(menu.shadowfoot);
        // Shadowfoot is the fourth flag in picks().
        assertArrayEquals(new boolean[] {false, false, false, true, false, false}, picks());
        driver.tap(menu.pumpkinBandit);
        // The pumpkin bandit is second in picks(), though it is third in the sprite list above.
        assertArrayEquals(new boolean[] {false, true, false, false, false, false}, picks());

        driver.tap(menu.backButtonProfileScene);
        driver.tap(menu.shadowfoot);
        // The flags are static, so the pumpkin pick still holds after the screen has closed.
        assertArrayEquals(new boolean[] {false, true, false, false, false, false}, picks());
    }

    /**
     * The order is standard, pumpkin, pixel pickpocket, Shadowfoot, pro, master.
     */
    private static boolean[] picks() {
        return new boolean[] {MainMenuScene.isStandardBanditPicked, MainMenuScene.isPumpkinBanditPicked,
                MainMenuScene.isPixelPickpocketPicked, MainMenuScene.isShadowfootPicked,
                MainMenuScene.isProBandit, MainMenuScene.isMasterBanditPicked};
    }
}
