/*
 * An immutable track description, copied field by field from a builder. buildUpon copies it back
 * into a fresh builder, so a changed copy can be made without touching this one.
 */
package unnamed;

import java.util.List;

/**
 * The format of a track, fixed once built.
 */
public final class TrackFormat {
    public final String id;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List initializationData;
    public final long subsampleOffsetUs;

    public TrackFormat(TrackFormatBuilder builder) {
        this.id = builder.id;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.selectionFlags = builder.selectionFlags;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        // The list is kept by reference, not copied, so changing it through the builder afterwards
        // also changes this format.
        this.initializationData = builder.initializationData;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
    }

    public TrackFormatBuilder buildUpon() {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.id = id;
        builder.containerMimeType = containerMimeType;
        builder.sampleMimeType = sampleMimeType;
        builder.selectionFlags = selectionFlags;
        builder.language = language;
        builder.accessibilityChannel = accessibilityChannel;
        // The new builder gets the same list object, so edits made to that list show in this
        // format too.
        builder.initializationData = initializationData;
        builder.subsampleOffsetUs = subsampleOffsetUs;
        return builder;
    }
}
