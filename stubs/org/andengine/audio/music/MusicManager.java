// Stand-in for AndEngine (not served here): the master volume of all music.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager {
}
