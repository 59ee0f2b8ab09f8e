/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a stored query target (its path as text, in UTF-8).
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class TargetProto {
    public final String path;

    public TargetProto(String path) {
        this.path = path;
    }

    public static TargetProto parse(byte[] data) throws ProtoDecodeException {
        if (data == null) {
            throw new ProtoDecodeException("No target data");
        }
        return new TargetProto(new String(data, StandardCharsets.UTF_8));
    }
}
