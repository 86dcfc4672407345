/*
 * Checks that tilt steers only after the countdown. At 3 s a tilt of 2 leaves x within 0.5. At 3.8
 * s the same tilt moves the bandit more than 10 units right, and a tilt of -4 then moves it more
 * than 10 units left.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Steering: once the countdown is over, tilting the phone moves the bandit the same way. */
@RunWith(RobolectricTestRunner.class)
public class SteeringTest {
    @Test
    public void tiltSteersTheBandit() {
        GameDriver driver = GameDriver.startAtMenu();
        GameObjects bandit = driver.startGame().player;

        driver.play(3);
        float x = bandit.getX();
        driver.tilt(2);
        driver.play(0.3f);
        assertEquals(x, bandit.getX(), 0.5f);

        driver.play(0.5f);
        driver.tilt(2);
        driver.play(0.3f);
        assertTrue(bandit.getX() > x + 10);

        x = bandit.getX();
        driver.tilt(-4);
        driver.play(0.4f);
        assertTrue(bandit.getX() < x - 10);
    }
}
