/*
 * Immutable holder of one DataPath, set once in the constructor.
 */
package unnamed;

/**
 * A query listened to: the path it reads.
 */
public final class ListenQuery {
    public final DataPath path;

    public ListenQuery(DataPath path) {
        this.path = path;
    }
}
