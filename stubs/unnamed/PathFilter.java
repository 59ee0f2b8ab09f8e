/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * which paths a migration takes.
 */
package unnamed;

/**
 * Kind 1: the paths of collections (an odd number of segments).
 */
public final class PathFilter {
    public final byte kind;

    public PathFilter(byte kind) {
        this.kind = kind;
    }

    public boolean test(SegmentPath path) {
        return path.segments.size() % 2 == 1;
    }
}
