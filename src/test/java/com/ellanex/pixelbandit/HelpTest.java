/*
 * Opens the help panel with a split press, checks the menu underneath ignores Play, follows
 * Contact Us, and closes and reopens the panel.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Help: the panel opens over a locked menu, Contact Us opens the enquiries page, Back closes it. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void helpPanelContactAndBack() {
        GameDriver driver = GameDriver.startAtMenu();
        MainMenuScene menu = (MainMenuScene) driver.scene();

        float[] help = menu.helpButton.convertLocalToSceneCoordinates(menu.helpButton.getWidth() / 2, menu.helpButton.getHeight() / 2);
        // Down and up are sent apart so the pressed texture can be checked while the finger is
        // still down.
        driver.touch(MotionEvent.ACTION_DOWN, help[0], help[1]);
        assertSame(ResourcesManager.getInstance().helpButtonClicked_region, menu.helpButton.getTextureRegion());
        driver.touch(MotionEvent.ACTION_UP, help[0], help[1]);
        driver.play(0.5f);
        assertSame(menu.helpChildScene, menu.getChildScene());
        driver.tap(menu.playButton);
        // The menu is still current after tapping Play, so the panel blocks the buttons beneath
        // it.
        assertSame(menu, driver.scene());

        driver.tap(menu.contactUs);
        Intent intent = shadowOf(driver.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith("pixel-bandit-enquiries.html"));

        driver.tap(menu.backButton);
        assertNull(menu.getChildScene());
        // The flag clears on Back and is set again by the next help tap, so the panel can be
        // reopened.
        assertFalse(menu.isHelpSceneActive);
        driver.tap(menu.helpButton);
        assertTrue(menu.isHelpSceneActive);
    }
}
