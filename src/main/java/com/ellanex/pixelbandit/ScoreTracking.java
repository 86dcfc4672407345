/*
 * Accumulates a running score and pixel tallies for a game and derives the final score from them;
 * setScore and the addTo methods add to the totals rather than replacing them.
 */
package com.ellanex.pixelbandit;

public class ScoreTracking {

    protected int finalScore;
    protected int highScore;
    protected int personalBest;
    protected int defaultScore = 0;
    protected float currentScore = 0;
    protected int pixelCounter = 0;
    protected int pixelAmmount = 0;
    protected int savePixelAmmount = 0;

    public void setScore(float score) {
        currentScore += score;
    }

    public float getCurrentScore() {
        return currentScore;
    }

    public void setFinalScore() {
        // The cast truncates currentScore before multiplying, so a score of 12.7 with 3 pixels
        // gives 12 * 3 = 36.
        finalScore = (int)currentScore * pixelAmmount;

    }

    public int getFinalScore() {
        return finalScore;
    }

    public void checkForHighScore(){
    }

    public void addToPixelCounter(int value){
        pixelCounter += value;
    }

    public void addToPixelAmmount(int value){
        pixelAmmount += value;
    }

    public int getPixelAmmount(){
        return pixelAmmount;
    }

    public int getPixelCounter(){
        return pixelCounter;
    }

    public void setNewHighScore(){
    }
}
