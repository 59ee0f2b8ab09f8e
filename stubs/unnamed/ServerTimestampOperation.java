/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * the transform that sets a field to the server's time.
 */
package unnamed;

/**
 * Has none of the transform methods of Firestore's ServerTimestampOperation and serves only as a
 * marker.
 */
public final class ServerTimestampOperation {
    public static final ServerTimestampOperation INSTANCE = new ServerTimestampOperation();

    private ServerTimestampOperation() {
    }
}
