/*
 * Callbacks an owner invokes when it is attached, started and released.
 */
package unnamed;

/**
 * Told when what it belongs to is attached, starts and is let go.
 */
public interface LifecycleCallback {
    void onAttach();

    void onStart();

    void onRelease();
}
