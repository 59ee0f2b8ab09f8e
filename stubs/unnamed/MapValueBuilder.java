/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * the builder of a stored map.
 */
package unnamed;

public final class MapValueBuilder extends MessageBuilder {
    public MapValueBuilder() {
        instance = new MapValueMessage();
    }

    public void putField(String key, ValueMessage value) {
        ((MapValueMessage) instance).fields.put(key, value);
    }
}
