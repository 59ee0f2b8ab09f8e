/*
 * Stand-in for Firestore's CollectionReference and Query: the documents right under a path,
 * narrowed by the filters added with where.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CollectionRef {
    public final FirebaseFirestore store;
    public final String path;
    public final ArrayList<FieldCondition> conditions;

    public CollectionRef(FirebaseFirestore store, String path) {
        this(store, path, new ArrayList<>());
    }

    private CollectionRef(FirebaseFirestore store, String path, ArrayList<FieldCondition> conditions) {
        this.store = store;
        this.path = path;
        this.conditions = conditions;
    }

    public DocumentRef document(String id) {
        return new DocumentRef(store, path + "/" + id);
    }

    public CollectionRef where(FieldCondition condition) {
        ArrayList<FieldCondition> narrowed = new ArrayList<>(conditions);
        narrowed.add(condition);
        return new CollectionRef(store, path, narrowed);
    }

    /**
     * Keeps the documents whose field equals value.
     */
    public CollectionRef whereEquals(Object value, String field) {
        return where(new FieldCondition(FieldRef.of(field), ComparisonOp.EQUAL, value));
    }

    /**
     * The matching documents, as they are stored now.
     */
    public Task<FetchResult> fetch() {
        ArrayList<RemoteRecord> records = new ArrayList<>();
        String prefix = path + "/";
        synchronized (store.documents) {
            for (Map.Entry<String, Map<String, Object>> document : store.documents.entrySet()) {
                String documentPath = document.getKey();
                if (!documentPath.startsWith(prefix) || documentPath.indexOf('/', prefix.length()) >= 0) {
                    continue;
                }
                boolean matches = true;
                for (FieldCondition condition : conditions) {
                    matches &= condition.matches(document.getValue());
                }
                if (matches) {
                    records.add(new RemoteRecord(documentPath.substring(prefix.length()), new LinkedHashMap<>(document.getValue())));
                }
            }
        }
        // Records come in the order of the store's map here, whereas Firestore returns query
        // results ordered by document id unless another order is given.
        return Tasks.forResult(new FetchResult(records));
    }

    /**
     * The document of that id (document, as the sync code calls it).
     */
    public DocumentRef h(String id) {
        return document(id);
    }
}
