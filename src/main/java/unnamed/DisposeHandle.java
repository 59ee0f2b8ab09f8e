/*
 * A single-method contract; DisposableSet calls dispose on each handle it holds or turns away.
 */
package unnamed;

/**
 * Lets go of what was set up for a suspended call.
 */
public interface DisposeHandle {
    void dispose();
}
