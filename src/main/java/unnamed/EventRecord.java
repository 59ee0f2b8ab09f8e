/*
 * Stores one event with its origin, app, name, timestamps and sequence number; all fields are
 * final.
 */
package unnamed;

import android.os.Bundle;

/**
 * An event as the measurement server stores it: origin, app, name, its times and a copy of its
 * parameters.
 */
public final class EventRecord {
    public final MeasurementRuntime runtime;
    public final String origin;
    public final String appId;
    public final String name;
    public final long timestamp;
    public final long previousTimestamp;
    public final long sequence;
    public final Bundle params;

    public EventRecord(MeasurementRuntime runtime, String origin, String appId, String name, long timestamp, long previousTimestamp, long sequence, Bundle params) {
        this.runtime = runtime;
        this.origin = origin;
        this.appId = appId;
        this.name = name;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.sequence = sequence;
        // A null bundle becomes an empty one, and any other is copied into a new Bundle. params is
        // therefore never null, and later puts into the caller's bundle do not reach the record.
        this.params = params == null ? new Bundle() : new Bundle(params);
    }
}
