/*
 * Stand-in for Firestore's SetOptions: MERGE keeps the fields of a document that a write leaves
 * out.
 */
package unnamed;

public enum SetMode {
    MERGE
}
