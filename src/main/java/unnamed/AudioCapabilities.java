/*
 * Holds the AudioAttributes a track plays with; they can be replaced through the public field.
 */
package unnamed;

import android.media.AudioAttributes;

/**
 * What the track plays as: its audio attributes.
 */
public class AudioCapabilities {
    public AudioAttributes attributes;

    public AudioCapabilities(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public AudioAttributes getAudioAttributes() {
        return attributes;
    }
}
