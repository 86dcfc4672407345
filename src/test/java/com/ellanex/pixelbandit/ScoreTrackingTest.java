/*
 * Checks ScoreTracking's final score. With running-score updates of 12.5 and 0.2 and no pixels, it
 * is 0. After adding 3 pixels it is 36, the whole part 12 times 3. addToPixelCounter only moves
 * its own counter and does not count as pixels.
 */
package com.ellanex.pixelbandit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScoreTrackingTest {
    @Test
    public void finalScoreIsTheWholeRunningScoreTimesThePixels() {
        ScoreTracking scoreTracking = new ScoreTracking();
        scoreTracking.setScore(12.5f);
        scoreTracking.setScore(0.2f);
        scoreTracking.setFinalScore();
        assertEquals("no pixels, no score", 0, scoreTracking.getFinalScore());

        scoreTracking.addToPixelAmmount(3);
        scoreTracking.addToPixelCounter(1);
        scoreTracking.setFinalScore();
        assertEquals(36, scoreTracking.getFinalScore());
        assertEquals(1, scoreTracking.getPixelCounter());
    }
}
