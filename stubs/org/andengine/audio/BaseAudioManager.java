// Stand-in for AndEngine (not served here): the master volume over all sounds or all music.
package org.andengine.audio;

public class BaseAudioManager {
    private float mMasterVolume = 1;

    public float getMasterVolume() {
        return this.mMasterVolume;
    }

    public void setMasterVolume(final float pMasterVolume) {
        this.mMasterVolume = pMasterVolume;
    }
}
