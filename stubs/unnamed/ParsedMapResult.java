/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * data parsed as a map.
 */
package unnamed;

public final class ParsedMapResult {
    public final ValueMessage value;

    public ParsedMapResult(ValueMessage value) {
        this.value = value;
    }
}
