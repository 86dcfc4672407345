/*
 * Walks the main menu's back key through three states: the help panel open, the bare menu with the
 * rating dialog's positive button, and the same dialog's negative button, whose exit status is
 * caught.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Back key on the bare menu: the rate dialog; Rate Now opens the store page, No Thanks exits. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    @Test
    public void backKeyAsksForARating() {
        GameDriver driver = GameDriver.startAtMenu();
        MainMenuScene menu = (MainMenuScene) driver.scene();

        driver.tap(menu.helpButton);
        driver.play(0.5f);
        driver.back();
        // Still null, so back with the help panel open raised no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        driver.tap(menu.backButton);

        driver.back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Having fun?", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.play(0.05f);
        Intent intent = shadowOf(driver.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.ellanex.pixelbandit", intent.getDataString());

        driver.back();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // exitStatusOf blocks System.exit and returns its status; the short play runs inside it
        // too, so an exit carried out while posted work runs is also caught.
        assertEquals(Integer.valueOf(0), GameDriver.exitStatusOf(() -> {
            again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            driver.play(0.05f);
        }));
    }
}
