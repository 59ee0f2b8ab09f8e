/*
 * A builder starts with accessibilityChannel -1 and subsampleOffsetUs Long.MAX_VALUE, and a built
 * TrackFormat keeps these unless the caller sets them.
 */
package unnamed;

import java.util.List;

/**
 * The fields of a TrackFormat being built.
 */
public final class TrackFormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel = -1;
    public List initializationData;
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
