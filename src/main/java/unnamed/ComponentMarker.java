/*
 * Releasable part: release drops whatever it holds.
 */
package unnamed;

/**
 * A part that lets go of what it holds when its owner is done with it.
 */
public interface ComponentMarker {
    void release();
}
