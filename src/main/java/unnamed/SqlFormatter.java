/*
 * Static helpers that build paths and strings by plain concatenation, with no separators added,
 * plus a shared registry of handlers by class. The three reference builders differ only in where
 * the uid comes from.
 */
package unnamed;

import android.content.Context;

/**
 * Paths of the cloud database: a user's nodes below a root ("users/<uid>/is/cc") and the keys of
 * the entries written there.
 */
public final class SqlFormatter {
    /**
     * root/<uid>/first/second.
     */
    public static DocumentRef userRef(Context context, AuthUser user, DocumentRef root, String first, String second) {
        // The uid comes from AppUtils.getUserId rather than from the user object directly.
        return root.child(AppUtils.getUserId(context, user)).child(first).child(second);
    }

    public static GcTask buildQuery(Context context, UserAccount user, DocumentRef root, String first, String second) {
        return root.child(user.getUid()).child(first).child(second);
    }

    public static DatabaseRef getUserReference(Context context, FirebaseSession session, DatabaseRef root, String first, String second) {
        return root.child(session.getUid()).child(first).child(second);
    }

    /**
     * An entry's key: first, second, third, then id and last ("/", "go", "/", 7, "/st/" give
     * "/go/7/st/").
     */
    public static String joinPath(int id, String first, String second, String third, String last) {
        // Nothing is inserted between the parts, so callers supply every slash.
        return first + second + third + id + last;
    }

    /**
     * The value at first/second of a snapshot, or null.
     */
    public static Object nestedValue(RemoteSnapshot snapshot, String first, String second) {
        return snapshot.child(first).child(second).getValue();
    }

    /**
     * The error of reading index of list (thrown by the caller).
     */
    public static IndexOutOfBoundsException indexError(int index, java.util.ArrayList list) {
        // For index 5 of a three-item list, the message reads "Index: 5, Size: 3".
        return new IndexOutOfBoundsException("Index: " + index + ", Size: " + list.size());
    }

    /**
     * A query of two ids: prefix, first, middle, second, end.
     */
    public static String format(int first, int second, String prefix, String middle, String end) {
        // For example, format(3, 8, "a", "-", ";") gives "a3-8;".
        return prefix + first + middle + second + end;
    }

    // The handlers registered for types (register(entry(type, handler))).
    public static final java.util.Map<Class, Object> HANDLERS = new java.util.concurrent.ConcurrentHashMap<>();

    public static java.util.Map.Entry<Class, Object> entry(Class type, Object handler) {
        // Builds an immutable pair, ready to pass to register.
        return new java.util.AbstractMap.SimpleImmutableEntry<>(type, handler);
    }

    public static void register(java.util.Map.Entry<Class, Object> entry) {
        // A later registration for the same class replaces the earlier handler. Because the map is
        // a ConcurrentHashMap, a null type or handler throws NullPointerException.
        HANDLERS.put(entry.getKey(), entry.getValue());
    }
}
