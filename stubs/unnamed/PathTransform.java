/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a transform of the field at a path.
 */
package unnamed;

public final class PathTransform {
    public final DataPath path;
    public final Object operation;

    public PathTransform(DataPath path, Object operation) {
        this.path = path;
        this.operation = operation;
    }
}
