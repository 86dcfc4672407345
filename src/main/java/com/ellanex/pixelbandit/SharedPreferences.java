/*
 * Saves and loads player progress (high score, overall score, security level, bandit rank and
 * pixel amount) in one private Android preferences file, each under its own short key. Every
 * method reopens that file through the given Context and stores the handle in the static field.
 * Loaders fall back to 0, or to the rank "Bandit Initiate", when a key is absent.
 */
package com.ellanex.pixelbandit;

import android.content.Context;

public class SharedPreferences {

    /**
     * Reassigned by every method before use, so it only holds whichever handle was fetched last.
     */
    static android.content.SharedPreferences sharedPreferences;

    //SAVE HIGH SCORE
    public static void saveNewHighScore(Context context, int newHighScore){
        sharedPreferences =  context.getSharedPreferences("com.example.pixelbandit", context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("rE", newHighScore);
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here and in the other savers.
        editor.commit();
    }

    //LOAD HIGH SCORE
    public static int loadOldHighScore(Context context){
        sharedPreferences =  context.getSharedPreferences("com.example.pixelbandit", context.MODE_PRIVATE);
        // Returns defaultvalue, 0, when no high score has been saved yet.
        return sharedPreferences.getInt("rE", defaultvalue);
    }

    private static final int defaultvalue = 0;



    // SAVE OVERALL STATS
    public static void saveOverallScore(Context context, int newOverallScore){
        sharedPreferences =  context.getSharedPreferences("com.example.pixelbandit", context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("lL", newOverallScore);
        editor.commit();
    }
    // LOAD OVERALL STATS
    public static int loadOldOverallScore(Context context){
        sharedPreferences =  context.getSharedPreferences("com.example.pixelbandit", context.MODE_PRIVATE);
        return sharedPreferences.getInt("lL", defaultvalue);
    }

    public static void saveNewSecurityLevel(Context context, int newSecurityValue){
        sharedPreferences =  context.getSharedPreferences("com.example.pixelbandit", context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("tY", newSecurityValue);
        editor.commit();
    }

    public static int loadOldSecurityLevelScore(Context context){
        sharedPreferences =  context.getSharedPreferences("com.example.pixelbandit", context.MODE_PRIVATE);
        return sharedPreferences.getInt("tY", defaultvalue);
    }

    public static void saveNewBanditRank(Context context, String Rank){
        sharedPreferences =  context.getSharedPreferences("com.example.pixelbandit", context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("nK", Rank);
        editor.commit();
    }

    public static String getBanditRank(Context context){
        sharedPreferences =  context.getSharedPreferences("com.example.pixelbandit", context.MODE_PRIVATE);
        // A player with no saved rank reads as "Bandit Initiate", the same value deleteAllUserData
        // writes back.
        return sharedPreferences.getString("nK", "Bandit Initiate");
    }

    public static int loadPixelAmmount(Context context){
        sharedPreferences =  context.getSharedPreferences("com.example.pixelbandit", context.MODE_PRIVATE);
        return sharedPreferences.getInt("eL", defaultvalue);
    }
    /**
     * Overwrites the stored pixel amount, so a running total must be built by the caller from
     * loadPixelAmmount.
     */
    public static void saveNewPixelAmmount(Context context, int newPixelAmmount){
        sharedPreferences =  context.getSharedPreferences("com.example.pixelbandit", context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("eL", newPixelAmmount);
        editor.commit();
    }

    /**
     * Resets the high score, rank, security level and overall score to their defaults in a single
     * commit; the pixel amount key is not written.
     */
    public static void deleteAllUserData(Context context){
        sharedPreferences =  context.getSharedPreferences("com.example.pixelbandit", context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("rE", defaultvalue);
        editor.putString("nK", "Bandit Initiate");
        editor.putInt("tY", defaultvalue);
        editor.putInt("lL", defaultvalue);
        editor.commit();
    }
}
