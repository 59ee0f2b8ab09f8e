/*
 * Mutable description of an audio track; sample rate and channel count start at -1.
 */
package unnamed;

/**
 * The format of an audio track as the player knows it (-1 for what is not known).
 */
public class AudioTrackFormat {
    public String mimeType;
    public String codecs;
    public int sampleRate = -1;
    public int channelCount = -1;
    public int channelConfig;
}
