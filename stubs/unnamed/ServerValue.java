/*
 * Stand-in for Firestore's FieldValue.serverTimestamp(): a field set to TIMESTAMP is stored as the
 * time of the write.
 */
package unnamed;

public final class ServerValue {
    public static final ServerValue TIMESTAMP = new ServerValue();

    private ServerValue() {
    }
}
