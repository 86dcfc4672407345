/*
 * Saves a set of stats, starts at the menu and opens the stats screen, checking that it is the
 * menu's child scene, profileScene, and that each stored value is shown. The back button then
 * removes the child scene and leaves the menu's buttons enabled.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** Stats screen: the stats icon shows the stored stats, and its back button gives the menu back. */
@RunWith(RobolectricTestRunner.class)
public class StatsScreenTest {
    @Test
    public void statsScreenShowsStoredStats() {
        Context context = RuntimeEnvironment.getApplication();
        // The values are saved before startAtMenu, so the menu built afterwards reads them.
        SharedPreferences.saveNewHighScore(context, 1234567);
        SharedPreferences.saveNewPixelAmmount(context, 4321);
        SharedPreferences.saveOverallScore(context, 987654);
        SharedPreferences.saveNewSecurityLevel(context, 12);
        SharedPreferences.saveNewBanditRank(context, "Pro Bandit");
        GameDriver driver = GameDriver.startAtMenu();
        MainMenuScene menu = (MainMenuScene) driver.scene();

        driver.openStatsScreen(menu);
        assertSame(menu.profileScene, menu.getChildScene());
        // Numbers of four digits or more are shown with comma separators, for example 1234567 as
        // 1,234,567 and 4321 as 4,321; the level 12 has none to add.
        assertEquals("1,234,567", menu.getHighScore.getText());
        assertEquals("4,321", menu.getPixelAmmount.getText());
        assertEquals("Pro Bandit", menu.getRank.getText());
        assertEquals("987,654", menu.getOldOverallScore.getText());
        assertEquals("12", menu.getOldSecurityValue.getText());

        driver.tap(menu.backButtonProfileScene);
        assertNull(menu.getChildScene());
        assertTrue(menu.playButton.isEnabled() && menu.helpButton.isEnabled() && menu.settingsButton.isEnabled());
    }
}
