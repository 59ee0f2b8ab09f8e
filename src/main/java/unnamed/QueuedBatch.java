/*
 * Immutable row of the upload queue with what it needs to be sent: destination, headers, payload
 * and compression. It also holds the id of its stored row, its creation and last upload times in
 * milliseconds, and how many retries it has had.
 */
package unnamed;

import java.util.Map;

/**
 * An upload batch waiting in the measurement server's queue (upload_queue): where it goes, its
 * headers and bytes, how it is compressed, when it was made and last tried, and how often.
 */
public final class QueuedBatch {
    public final long rowId;
    public final String destinationUrl;
    /**
     * A raw Map, so the types of header keys and values are not checked.
     */
    public final Map headers;
    public final Payload payload;
    public final CompressionType compression;
    public final long creationMillis;
    public final long lastUploadMillis;
    public final int retryCount;

    public QueuedBatch(long rowId, String destinationUrl, Map headers, Payload payload, CompressionType compression, long creationMillis, long lastUploadMillis, int retryCount) {
        this.rowId = rowId;
        this.destinationUrl = destinationUrl;
        this.headers = headers;
        this.payload = payload;
        this.compression = compression;
        this.creationMillis = creationMillis;
        this.lastUploadMillis = lastUploadMillis;
        this.retryCount = retryCount;
    }
}
