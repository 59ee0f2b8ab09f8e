package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A measurement upload batch: its bundles. Encoded as the bundle count, then each bundle's upload
 * time, body length and body (ProtoSerializer.mergeFrom reads it back).
 */
public final class BatchProto implements Payload {
    public final ArrayList<BundleProto> bundles = new ArrayList<>();

    public static BatchBuilder newBuilder() {
        return new BatchBuilder(new BatchProto());
    }

    public int bundleCount() {
        return bundles.size();
    }

    public BundleProto getBundle(int index) {
        return bundles.get(index);
    }

    public void setBundle(int index, BundleProto bundle) {
        bundles.set(index, bundle);
    }

    @Override
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(bundles.size());
            for (BundleProto bundle : bundles) {
                out.writeLong(bundle.uploadTimestampMillis);
                out.writeInt(bundle.body.length);
                out.write(bundle.body);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
