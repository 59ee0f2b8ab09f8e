/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * FieldValue.serverTimestamp().
 */
package unnamed;

public final class ServerTimestampSentinel extends FieldValueSentinel {
    @Override
    public String getMethodName() {
        return "FieldValue.serverTimestamp";
    }
}
