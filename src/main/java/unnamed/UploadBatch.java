/*
 * Carries one queued upload batch from the queue to a client, filled in once by the constructor
 * with no checks. The data and debugDump fields stay writable afterwards. The compression field is
 * the code that UploadBatchRequest.accepts tests.
 */
package unnamed;

import android.os.Bundle;

/**
 * A queued upload batch as a client sends it: row id, the batch's bytes, where it goes, the
 * request headers, the compression code, when it was made, and a readable dump when verbose
 * logging is on.
 */
public final class UploadBatch {
    public final long rowId;
    public byte[] data;
    public final String url;
    public final Bundle headers;
    public final byte compression;
    public final long creationMillis;
    public String debugDump;

    public UploadBatch(long rowId, byte[] data, String url, Bundle headers, byte compression, long creationMillis, String debugDump) {
        this.rowId = rowId;
        this.data = data;
        this.url = url;
        this.headers = headers;
        this.compression = compression;
        this.creationMillis = creationMillis;
        this.debugDump = debugDump;
    }
}
