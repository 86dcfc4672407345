// Stand-in for AndEngine (not served here): an accelerometer reading in the game's axes. x grows when
// the phone is tilted to the right, which Android's own reading gives as a negative x.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
    private final float[] mValues = new float[3];

    public void setValues(final float[] pSensorValues) {
        this.mValues[0] = -pSensorValues[0];
        this.mValues[1] = pSensorValues[1];
        this.mValues[2] = pSensorValues[2];
    }

    public float getX() {
        return this.mValues[0];
    }

    public float getY() {
        return this.mValues[1];
    }
}
