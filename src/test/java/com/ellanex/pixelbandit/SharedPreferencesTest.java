/*
 * Stores a high score, an overall score, a security level, a rank and a pixel count, then calls
 * deleteAllUserData. The three scores must read back 0 and the rank must return to "Bandit
 * Initiate", while the 35 stored pixels remain.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesTest {
    /**
     * The Robolectric application context, so every save and load in the test goes to the same
     * preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deletingTheProfileResetsAllStatsButThePixels() {
        SharedPreferences.saveNewHighScore(context, 900);
        SharedPreferences.saveOverallScore(context, 7000000);
        SharedPreferences.saveNewSecurityLevel(context, 4);
        SharedPreferences.saveNewBanditRank(context, "Pixel Pickpocket");
        SharedPreferences.saveNewPixelAmmount(context, 35);

        SharedPreferences.deleteAllUserData(context);

        assertEquals(0, SharedPreferences.loadOldHighScore(context));
        assertEquals(0, SharedPreferences.loadOldOverallScore(context));
        assertEquals(0, SharedPreferences.loadOldSecurityLevelScore(context));
        // "Bandit Initiate" is the rank getBanditRank gives once the stored rank is cleared.
        assertEquals("Bandit Initiate", SharedPreferences.getBanditRank(context));
        assertEquals(35, SharedPreferences.loadPixelAmmount(context));
    }
}
