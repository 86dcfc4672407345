// Stand-in for AndEngine (not served here): a short sound effect.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
    private int mLoopCount;

    Sound(final SoundManager pSoundManager) {
    }

    public void setLoopCount(final int pLoopCount) {
        this.mLoopCount = pLoopCount;
    }
}
