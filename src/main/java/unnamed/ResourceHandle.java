/*
 * Sizes are in bytes, so handles of different classes can be weighed against a single byte count.
 */
package unnamed;

/**
 * A decoded image held for the image loader: its value, its class, its size in bytes, and how it
 * is released.
 */
public interface ResourceHandle {
    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
