package com.ellanex.pixelbandit;

public class GameConstants {

    /**
     * A coordinate off the 480x800 screen, where sprites wait until a modifier moves them in.
     */
    public static final float outOfBoundsRender = -1000;

    /**
     * Set by the game-over Retry so the next game scene skips the countdown; a new menu clears it.
     */
    public static boolean isRetry = false;
}
