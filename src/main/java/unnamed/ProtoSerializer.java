/*
 * Encodes data with the big-endian DataInput and DataOutput streams. mergeFrom reads a batch as a
 * bundle count followed by, for each bundle, its upload time, body length and body bytes. Any bad
 * or truncated input is rejected as a ProtoParseException. toEventProto writes an event's fields
 * and its sorted parameters, and returns a payload that hands out a copy of the bytes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TreeSet;

/**
 * Reads and writes the measurement server's messages: upload batches (BatchProto's encoding) and
 * stored events.
 */
public final class ProtoSerializer {

    /**
     * Adds the bundles encoded in bytes to the builder's batch.
     */
    public static MessageBuilder mergeFrom(BatchBuilder builder, byte[] bytes) throws ProtoParseException {
        BatchProto batch = (BatchProto) builder.instance;
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            int count = in.readInt();
            // A negative count is rejected before any bundle is read; a count of 0 adds nothing.
            if (count < 0) {
                throw new ProtoParseException("Negative bundle count: " + count);
            }
            for (int i = 0; i < count; i++) {
                BundleProto bundle = new BundleProto();
                bundle.uploadTimestampMillis = in.readLong();
                int length = in.readInt();
                // On a byte-array stream, available() is the exact number of bytes left, so an
                // oversized length is rejected before the array is allocated.
                if (length < 0 || length > in.available()) {
                    throw new ProtoParseException("Bad bundle length: " + length);
                }
                bundle.body = new byte[length];
                in.readFully(bundle.body);
                // Bundles are added as they are read, so those read before a later failure are
                // already in the batch.
                batch.bundles.add(bundle);
            }
            // Trailing bytes make the whole input invalid.
            if (in.available() > 0) {
                throw new ProtoParseException("Bytes after the last bundle: " + in.available());
            }
        } catch (ProtoParseException e) {
            // This catch must come first: ProtoParseException is an IOException, and without it
            // the messages above would be wrapped as truncation.
            throw e;
        } catch (IOException e) {
            // An EOFException from a short read ends up here.
            throw new ProtoParseException("Truncated batch: " + e.getMessage());
        }
        return builder;
    }

    /**
     * The batch as readable text (verbose logging).
     */
    public String describe(BatchProto batch) {
        StringBuilder text = new StringBuilder("batch {\n");
        for (BundleProto bundle : batch.bundles) {
            text.append("  bundle {\n    upload_timestamp_millis: ").append(bundle.uploadTimestampMillis)
                    .append("\n    body_size: ").append(bundle.body.length).append("\n  }\n");
        }
        return text.append("}\n").toString();
    }

    /**
     * The event encoded: origin, app, name, times, then its parameters by name (as strings).
     */
    public Payload toEventProto(EventRecord record) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            // writeUTF writes a length prefix and modified UTF-8. A string over 65535 encoded
            // bytes throws, which ends up as an IllegalStateException.
            out.writeUTF(record.origin);
            out.writeUTF(record.appId);
            out.writeUTF(record.name);
            out.writeLong(record.timestamp);
            out.writeLong(record.previousTimestamp);
            out.writeLong(record.sequence);
            // Sorted keys mean the same parameters always give the same bytes, whatever the map's
            // order.
            TreeSet<String> keys = new TreeSet<>(record.params.keySet());
            out.writeInt(keys.size());
            for (String key : keys) {
                out.writeUTF(key);
                // Values are written as text, and a null value becomes "null".
                out.writeUTF(String.valueOf(record.params.get(key)));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] encoded = bytes.toByteArray();
        // Each call to the payload returns a fresh copy, so a caller's changes cannot alter the
        // encoding.
        return () -> encoded.clone();
    }
}
