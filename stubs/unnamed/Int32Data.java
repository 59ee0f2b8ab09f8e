/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a 32-bit integer value.
 */
package unnamed;

public final class Int32Data {
    public final int value;

    public Int32Data(int value) {
        this.value = value;
    }
}
