/*
 * Pairs a time span in microseconds with the cues shown during it.
 */
package unnamed;

import java.util.List;

/**
 * The cues shown from a start time to an end time (us).
 */
public final class CueList {
    public final long startTimeUs;
    public final long endTimeUs;
    /**
     * The list reference is kept exactly as given, so later changes to that list show up here.
     */
    public final List<TextCue> cues;

    public CueList(long startTimeUs, long endTimeUs, List<TextCue> cues) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.cues = cues;
    }
}
