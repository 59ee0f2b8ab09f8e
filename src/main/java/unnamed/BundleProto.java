/*
 * copy clones body, so a BundleBuilder from toBuilder edits its own bytes and never the
 * original's; setUploadTimestamp stamps this instance directly.
 */
package unnamed;

/**
 * One bundle of an upload batch: its events' bytes as queued, and the time it was uploaded.
 */
public final class BundleProto {
    public long uploadTimestampMillis;
    public byte[] body = new byte[0];

    public BundleProto copy() {
        BundleProto copy = new BundleProto();
        copy.uploadTimestampMillis = uploadTimestampMillis;
        copy.body = body.clone();
        return copy;
    }

    public MessageBuilder toBuilder() {
        return new BundleBuilder(copy());
    }

    public void setUploadTimestamp(long millis) {
        this.uploadTimestampMillis = millis;
    }
}
