/*
 * Identifies a document by its path string: equality, hash and text form all come from the path
 * alone, so path must not be null. EMPTY is one shared instance.
 */
package unnamed;

/**
 * A document that a target of the local store refers to, by its path.
 */
public final class TargetListener {
    public final String path;

    public TargetListener(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TargetListener && ((TargetListener) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }

    // The set of no documents.
    public static final CandidateSet EMPTY = new CandidateSet();
}
