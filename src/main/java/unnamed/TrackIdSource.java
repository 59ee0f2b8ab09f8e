/*
 * Produces a sequence of track ids that starts at firstId and moves by step each time;
 * Integer.MIN_VALUE marks that no id has been made yet.
 */
package unnamed;

/**
 * Hands out the ids of new tracks: trackId, and formatId ("<prefix>/<trackId>").
 */
public final class TrackIdSource {
    public final String prefix;
    public final int firstId;
    public final int step;
    public int trackId = Integer.MIN_VALUE;
    public String formatId;

    public TrackIdSource(String prefix, int firstId, int step) {
        this.prefix = prefix;
        this.firstId = firstId;
        this.step = step;
    }

    public void generateNewId() {
        // With firstId 1 and step 2 the ids run 1, 3, 5; formatId is prefix and trackId joined
        // directly, so the prefix 7/ gives 7/1.
        trackId = trackId == Integer.MIN_VALUE ? firstId : trackId + step;
        formatId = prefix + trackId;
    }

    public void checkInitialized() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
