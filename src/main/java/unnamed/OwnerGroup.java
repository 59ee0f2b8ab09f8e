/*
 * Declares a group whose flush writes out what it holds.
 */
package unnamed;

/**
 * A group of the measurement runtime's parts that writes out what it holds on flush.
 */
public interface OwnerGroup {
    void flush();
}
