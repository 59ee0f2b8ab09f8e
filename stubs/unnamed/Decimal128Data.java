/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a 128-bit decimal value (as its text).
 */
package unnamed;

public final class Decimal128Data {
    public final String value;

    public Decimal128Data(String value) {
        this.value = value;
    }
}
