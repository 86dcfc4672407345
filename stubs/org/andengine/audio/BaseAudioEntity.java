// Stand-in for AndEngine (not served here): a sound or a music and its state. Nothing is heard here;
// the state is kept as it would be on a device.
package org.andengine.audio;

public class BaseAudioEntity {
    private float mVolume = 1;
    private boolean mPlaying;
    private boolean mReleased;

    public void play() {
        this.mPlaying = true;
    }

    public void stop() {
        this.mPlaying = false;
    }

    public boolean isPlaying() {
        return this.mPlaying;
    }

    public void setVolume(final float pVolume) {
        this.mVolume = pVolume;
    }

    public void release() {
        this.mPlaying = false;
        this.mReleased = true;
    }
}
