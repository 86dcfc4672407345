/*
 * Checks startup. A new GameDriver shows the SplashScene first. After 2.5 s of play the main menu
 * is current, with Play, Help and Quit enabled, the settings button and profile icon attached to
 * the menu, the menu music looping, and the ad banner visible.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start: the splash comes first, then the main menu with its music and the ad banner. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashGivesWayToTheMenu() {
        GameDriver driver = new GameDriver();
        assertTrue(driver.scene() instanceof SplashScene);

        driver.play(2.5f);

        MainMenuScene menu = (MainMenuScene) driver.scene();
        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
        assertTrue(menu.playButton.isEnabled() && menu.helpButton.isEnabled() && menu.quitButton.isEnabled());
        assertTrue(menu.settingsButton.getParent() == menu && menu.profileIcon.getParent() == menu);
        assertTrue(menu.menuMusic.isPlaying() && menu.menuMusic.isLooping());
        assertEquals(View.VISIBLE, driver.adBanner().getVisibility());
    }
}
