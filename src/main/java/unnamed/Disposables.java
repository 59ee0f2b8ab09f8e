/*
 * Holds a log tag and two pure helpers that keep no state.
 */
package unnamed;

/**
 * Helpers of the media player's audio and network parts.
 */
public final class Disposables {
    public static final String tag = "ExoPlayer";

    private Disposables() {
    }

    /**
     * The first Android version that can play audio of this encoding (AudioFormat.ENCODING_*)
     * directly.
     */
    public static int minSdkFor(int encoding) {
        switch (encoding) {
            case 10:
            case 11:
            case 12:
            case 15:
            case 16:
            case 17:
            case 18:
                // For example, encoding 12 gives 28, and encoding 20 gives 30.
                return 28;
            case 20:
                return 30;
            case 30:
                return 34;
            default:
                // Any encoding not listed above, known or not, falls back to 21, the lowest level
                // returned.
                return 21;
        }
    }

    /**
     * The number of channels in a channel mask (one bit each).
     */
    public static int channelCountFromMask(int mask) {
        // Each set bit counts as one channel: mask 3 (bits 0 and 1) gives 2, and mask 0 gives 0.
        return Integer.bitCount(mask);
    }

    // The media player's name in its log.
    public static final String NAME = tag;
}
