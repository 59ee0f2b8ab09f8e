/*
 * Immutable int id, set once by its constructor.
 */
package unnamed;

/**
 * The id listeners of one kind are registered under.
 */
public final class ListenerKey {
    public final int id;

    public ListenerKey(int id) {
        this.id = id;
    }
}
