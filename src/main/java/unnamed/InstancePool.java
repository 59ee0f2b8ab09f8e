/*
 * Two-method contract; how instances are shared is left to implementations.
 */
package unnamed;

/**
 * Hands out a shared instance and takes it back; each acquire is paired with one release.
 */
public interface InstancePool {
    Object acquire();

    void release(Object instance);
}
