/*
 * Base class for changes. key is fixed at construction and is what updates are grouped by.
 */
package unnamed;

/**
 * A change to the value kept under key.
 */
public class Update {
    public final UpdateKey key;

    public Update(UpdateKey key) {
        this.key = key;
    }
}
