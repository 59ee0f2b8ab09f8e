/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a stored message that could not be read.
 */
package unnamed;

public final class ProtoDecodeException extends Exception {
    public ProtoDecodeException(String message) {
        super(message);
    }
}
