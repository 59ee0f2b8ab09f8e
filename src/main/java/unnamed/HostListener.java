/*
 * A callback with no arguments that is run when its host changes.
 */
package unnamed;

/**
 * A listener of a ListenerHost.
 */
public interface HostListener {
    void onChanged();
}
