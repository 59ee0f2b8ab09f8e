/*
 * Stand-in for Firestore's DocumentReference: a document path in the stand-in database.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DocumentRef {
    public final FirebaseFirestore store;
    public final String path;

    public DocumentRef(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public CollectionRef collection(String name) {
        return new CollectionRef(store, path + "/" + name);
    }

    /**
     * Writes the fields; with MERGE the fields left out keep their stored values. A field set to
     * ServerValue.TIMESTAMP gets the time of the write.
     */
    public Task<Void> set(Map<String, Object> data, SetMode mode) {
        synchronized (store.documents) {
            Map<String, Object> stored = store.documents.get(path);
            if (stored == null || mode != SetMode.MERGE) {
                stored = new LinkedHashMap<>();
                store.documents.put(path, stored);
            }
            for (Map.Entry<String, Object> field : data.entrySet()) {
                Object value = field.getValue() == ServerValue.TIMESTAMP ? new TimePoint(new Date()) : field.getValue();
                stored.put(field.getKey(), value);
            }
        }
        return Tasks.forResult(null);
    }
}
