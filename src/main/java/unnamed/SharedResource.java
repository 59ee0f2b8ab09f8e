/*
 * A pair of factory methods: create makes an instance, and close disposes of the one given.
 */
package unnamed;

/**
 * A resource shared by reference count (SharedInstanceRegistry): how its instance is made and
 * closed.
 */
public interface SharedResource {
    Object create();

    void close(Object instance);
}
