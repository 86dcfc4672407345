/*
 * Taps the main menu's Quit and, through GameDriver.exitStatusOf, checks that the tap ends the
 * process with status 0.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quit: the menu's Quit button ends the process. */
@RunWith(RobolectricTestRunner.class)
public class QuitTest {
    @Test
    public void quitButtonExits() {
        GameDriver driver = GameDriver.startAtMenu();
        MainMenuScene menu = (MainMenuScene) driver.scene();

        assertEquals(Integer.valueOf(0), GameDriver.exitStatusOf(() -> driver.tap(menu.quitButton)));
    }
}
