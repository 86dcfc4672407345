/*
 * Seeds the stored stats, then runs the delete confirmation twice from the menu: first Yes and the
 * tick, checking the reset values, toast and unlocked buttons; then Yes and No, checking that the
 * tick no longer deletes.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Delete profile: Yes and the tick reset the stored stats, once; No leaves them, even after Yes, and gives the menu back. */
@RunWith(RobolectricTestRunner.class)
public class DeleteProfileTest {
    @Test
    public void confirmThenDecline() {
        Context context = RuntimeEnvironment.getApplication();
        // Written before the driver starts the activity, so the game reads them when it loads its
        // stats.
        SharedPreferences.saveNewHighScore(context, 5000);
        SharedPreferences.saveOverallScore(context, 40000000);
        SharedPreferences.saveNewSecurityLevel(context, 7);
        GameDriver driver = GameDriver.startAtMenu();
        MainMenuScene menu = (MainMenuScene) driver.scene();
        driver.openStatsScreen(menu);
        driver.tap(menu.backButtonProfileScene);
        driver.play(0.5f);

        openConfirmation(driver, menu);
        // The tick is hidden until Yes, so a deletion takes two taps.
        assertFalse(menu.tickIcon.isVisible());
        driver.tap(menu.yesButtonConfirmDeleteScene);
        assertTrue(menu.delete.isVisible() && menu.tickIcon.isVisible());
        assertEquals("Confirm delete?", menu.delete.getText());
        driver.tap(menu.tickIcon);
        assertEquals(0, SharedPreferences.loadOldHighScore(context));
        assertEquals(0, SharedPreferences.loadOldOverallScore(context));
        assertEquals(0, SharedPreferences.loadOldSecurityLevelScore(context));
        assertEquals("Bandit Initiate", SharedPreferences.getBanditRank(context));
        assertEquals("Deleting profile...", ShadowToast.getTextOfLatestToast());
        assertNull(menu.getChildScene());
        assertTrue(menu.playButton.isEnabled() && menu.quitButton.isEnabled());

        // A fresh score of 5000 and another tap on the used tick: the score survives, so one Yes
        // allows a single deletion.
        SharedPreferences.saveNewHighScore(context, 5000);
        driver.tap(menu.tickIcon);
        assertEquals(5000, SharedPreferences.loadOldHighScore(context));
        openConfirmation(driver, menu);
        driver.tap(menu.yesButtonConfirmDeleteScene);
        driver.tap(menu.noButtonConfirmDeleteScene);
        assertNull(menu.getChildScene());
        // The tick left over from Yes is tapped after No and the 5000 stays, so No disarms it.
        driver.tap(menu.tickIcon);
        assertEquals(5000, SharedPreferences.loadOldHighScore(context));
        assertTrue(menu.playButton.isEnabled() && menu.quitButton.isEnabled());
    }

    /**
     * Opens the confirmation through the profile icon and its delete icon, half a second apart for
     * the panels to show, and checks Play is disabled beneath it.
     */
    private static void openConfirmation(GameDriver driver, MainMenuScene menu) {
        driver.tap(menu.profileIcon);
        driver.play(0.5f);
        driver.tap(menu.deleteProfileIcon);
        driver.play(0.5f);
        assertSame(menu.confirmDeleteProfileScene, menu.getChildScene());
        assertFalse(menu.playButton.isEnabled());
    }
}
