/*
 * Stand-in for Firestore's DocumentReference: a document path in the stand-in database. The sync
 * code gives the same name to the Realtime Database's DatabaseReference (a Query, here GcTask of
 * kind 12): a reference built with a ClientRef is a node of a RemoteDatabase, read and written
 * with the members below the Firestore ones.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentRef extends GcTask implements UpdatableRef {
    public final FirebaseFirestore store;
    public final String path;

    public DocumentRef(FirebaseFirestore store, String path) {
        super((byte) 12);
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
        // With MERGE a nested map replaces the stored one whole, a DeleteSentinel is stored as a
        // value, and the task is complete before it returns; Firestore merges nested maps field by
        // field, removes a field set to FieldValue.delete() and completes the task once the write
        // is acknowledged.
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

    /**
     * The document's collection of that name (collection, as the sync code calls it).
     */
    public CollectionRef b(String name) {
        return collection(name);
    }

    /**
     * The document as stored now (get): a RemoteRecord, with no fields when there is none.
     */
    public Task<RemoteRecord> c() {
        synchronized (store.documents) {
            Map<String, Object> stored = store.documents.get(path);
            return Tasks.forResult(new RemoteRecord(path.substring(path.lastIndexOf('/') + 1),
                    stored != null ? new LinkedHashMap<>(stored) : new LinkedHashMap<>()));
        }
    }

    /**
     * set, as the sync code calls it.
     */
    public Task<Void> d(Map<String, Object> data, SetMode mode) {
        return set(data, mode);
    }

    // The Realtime Database node: the database (client), the path (options) and the query
    // (builder) are GcTask's.
    public DocumentRef(ClientRef client, OptionsRef options) {
        super((byte) 12, client, options, new QueryBuilder(), false);
        this.store = null;
        this.path = options.path;
    }

    public DocumentRef child(String name) {
        return new DocumentRef((ClientRef) client, ((OptionsRef) options).child(name));
    }

    public String getKey() {
        return ((OptionsRef) options).key();
    }

    /**
     * Writes each value at this path + its key (updateChildren).
     */
    public Task<Void> setData(Map<String, Object> values) {
        ((ClientRef) client).database.update(path, values);
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> Q(Map<String, Object> values) {
        return setData(values);
    }

    /**
     * The listener gets the value once (addListenerForSingleValueEvent).
     */
    public void addListener(SnapshotListener listener) {
        get(listener);
    }

    public void addListener(PathValueListener listener) {
        ((ClientRef) client).read((OptionsRef) options, (QueryBuilder) builder, listener);
    }

    /**
     * The listener gets the value now and after each change below this node
     * (addValueEventListener).
     */
    public void addSnapshotListener(SnapshotListener listener) {
        ((ClientRef) client).listen((OptionsRef) options, (QueryBuilder) builder, listener);
    }
}
