/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * the value that sorts before all others.
 */
package unnamed;

public final class MinKeyMarker {
}
