/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * FieldValue.delete().
 */
package unnamed;

public final class DeleteSentinel extends FieldValueSentinel {
    @Override
    public String getMethodName() {
        return "FieldValue.delete";
    }
}
