/*
 * Taps the profile icon twice, with half a second of play after each tap so the slide can finish
 * before positions are read. When open, the bar is at x -180, the stats icon at -35 and the delete
 * icon at 22.5. When closed, the bar is back at -300 and both icons are parked at -1000.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile bar: the profile icon slides the stats and delete icons in, and a second tap slides them out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileBarTest {
    @Test
    public void profileIconShowsAndHidesItsIcons() {
        GameDriver driver = GameDriver.startAtMenu();
        MainMenuScene menu = (MainMenuScene) driver.scene();

        driver.tap(menu.profileIcon);
        driver.play(0.5f);
        assertEquals(-180, menu.settingsMenuBarProfile.getX(), 0.01f);
        assertEquals(-35, menu.statsIcon.getX(), 0.01f);
        assertEquals(22.5f, menu.deleteProfileIcon.getX(), 0.01f);

        driver.tap(menu.profileIcon);
        driver.play(0.5f);
        assertEquals(-300, menu.settingsMenuBarProfile.getX(), 0.01f);
        assertEquals(-1000, menu.statsIcon.getX(), 0.01f);
        assertEquals(-1000, menu.deleteProfileIcon.getX(), 0.01f);
    }
}
