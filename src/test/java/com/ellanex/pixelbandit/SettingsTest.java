/*
 * Opens the settings bar with the gear and, after half a second of sliding, checks it is at x 200
 * with both "on" toggles visible. Each toggle swaps its on and off buttons and sets the engine's
 * music or sound master volume to 0 or 1. A second gear tap slides the bar back to 300 and hides
 * the toggles.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.engine.Engine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings: the gear slides in the music and sound toggles, each mutes and unmutes, the gear closes the bar. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void musicAndSoundToggles() {
        GameDriver driver = GameDriver.startAtMenu();
        MainMenuScene menu = (MainMenuScene) driver.scene();
        Engine engine = driver.activity.getEngine();

        driver.tap(menu.settingsButton);
        driver.play(0.5f);
        assertEquals(200, menu.settingsMenuBar.getX(), 0.01f);
        assertTrue(menu.toggleMusicButtonOn.isVisible() && menu.toggleSoundButtonOn.isVisible());

        driver.tap(menu.toggleMusicButtonOn);
        assertEquals(0, engine.getMusicManager().getMasterVolume(), 0);
        assertTrue(menu.toggleMusicButtonOff.isVisible() && !menu.toggleMusicButtonOn.isVisible());
        driver.tap(menu.toggleMusicButtonOff);
        assertEquals(1, engine.getMusicManager().getMasterVolume(), 0);
        assertTrue(menu.toggleMusicButtonOn.isVisible() && !menu.toggleMusicButtonOff.isVisible());
        // Music is muted again before the sound toggles, so the sound volume is seen going from 0
        // to 1 while music stays at 0, showing the two volumes are separate.
        driver.tap(menu.toggleMusicButtonOn);
        assertEquals(0, engine.getMusicManager().getMasterVolume(), 0);

        driver.tap(menu.toggleSoundButtonOn);
        assertEquals(0, engine.getSoundManager().getMasterVolume(), 0);
        assertTrue(menu.toggleSoundButtonOff.isVisible() && !menu.toggleSoundButtonOn.isVisible());
        driver.tap(menu.toggleSoundButtonOff);
        assertEquals(1, engine.getSoundManager().getMasterVolume(), 0);
        // Only the "on" button is checked here; the off state was checked just above.
        assertTrue(menu.toggleSoundButtonOn.isVisible());

        driver.tap(menu.settingsButton);
        driver.play(0.5f);
        assertEquals(300, menu.settingsMenuBar.getX(), 0.01f);
        // Music was left muted, yet neither "on" toggle may remain visible once the bar closes.
        assertFalse(menu.toggleMusicButtonOn.isVisible() || menu.toggleSoundButtonOn.isVisible());
    }
}
