// Stand-in for AndEngine (not served here): the master volume of all sounds.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager {
}
