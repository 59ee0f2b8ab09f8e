/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a special value written in place of a field value (FieldValue).
 */
package unnamed;

public abstract class FieldValueSentinel {
    /**
     * The name of the FieldValue method that made it.
     */
    public abstract String getMethodName();
}
