/*
 * Plays a seeded game to game over and taps the game-over Quit. The loading screen must come
 * first, and a second later a new main menu with its music playing. Play on that menu must again
 * go through loading to a new game scene, which holds all 50 platforms after 3.5 s more.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quit to the menu: the game-over Quit shows the loading screen, then a new main menu whose Play starts another game. */
@RunWith(RobolectricTestRunner.class)
public class QuitToMenuTest {
    @Test
    public void quitLeadsToAWorkingMenu() {
        GameDriver driver = GameDriver.startAtMenu();
        MainMenuScene firstMenu = (MainMenuScene) driver.scene();
        // The seed is set after the menu is up but before startGame, so the game's random draws
        // repeat and waitForGameOver ends the same way each run.
        MathUtils.RANDOM.setSeed(2024);
        GameScene game = driver.startGame();
        driver.waitForGameOver(game);

        driver.tap(game.quitButtonGameOverScene);
        assertTrue(driver.scene() instanceof LoadingScene);
        driver.play(1);
        MainMenuScene menu = (MainMenuScene) driver.scene();
        // The menu is built anew rather than the first one being reused.
        assertNotSame(firstMenu, menu);
        assertTrue(menu.menuMusic.isPlaying());

        driver.tap(menu.playButton);
        assertTrue(driver.scene() instanceof LoadingScene);
        driver.play(0.5f);
        GameScene next = (GameScene) driver.scene();
        assertNotSame(game, next);
        driver.play(3.5f);
        assertEquals(50, next.player.platformArray.size());
    }
}
