package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rank: the menu's poll saves the bandit rank of the stored overall score's band, and the stats screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {
    @Test
    public void overallScoreBandGivesTheRank() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.saveOverallScore(context, 12000000);
        GameDriver driver = GameDriver.startAtMenu();
        MainMenuScene menu = (MainMenuScene) driver.scene();
        assertEquals("Shadowfoot", SharedPreferences.getBanditRank(context));

        SharedPreferences.saveOverallScore(context, 150000000);
        driver.play(0.2f);
        assertEquals("Master Thief", SharedPreferences.getBanditRank(context));

        driver.openStatsScreen(menu);
        assertEquals("Master Thief", menu.getRank.getText());
    }
}
