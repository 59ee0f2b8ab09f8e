/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a stored map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapValueMessage {
    private static final MapValueMessage DEFAULT = new MapValueMessage();

    public final LinkedHashMap<String, ValueMessage> fields = new LinkedHashMap<>();

    public static MapValueMessage getDefaultInstance() {
        return DEFAULT;
    }

    public static MapValueBuilder newBuilder() {
        return new MapValueBuilder();
    }
}
