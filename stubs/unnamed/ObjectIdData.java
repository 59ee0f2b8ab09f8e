/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * an object id value.
 */
package unnamed;

public final class ObjectIdData {
    public final String value;

    public ObjectIdData(String value) {
        this.value = value;
    }
}
