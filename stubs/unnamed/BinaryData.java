/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a binary value with its subtype.
 */
package unnamed;

public final class BinaryData {
    public final int subtype;
    public final ByteData data;

    public BinaryData(int subtype, ByteData data) {
        this.subtype = subtype;
        this.data = data;
    }
}
