/*
 * Stand-in for Firestore's DocumentSnapshot: a document's id and fields.
 */
package unnamed;

import java.util.Map;

public final class RemoteRecord {
    public final String id;
    public final Map<String, Object> data;

    public RemoteRecord(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public Object get(String field) {
        // Reads only a top-level key, while Firestore's DocumentSnapshot.get treats dots in field
        // as a path into nested maps.
        return data.get(field);
    }
}
