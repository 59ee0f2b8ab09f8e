/*
 * Immutable flag for a request plus the wall-clock time in milliseconds at which the object was
 * built.
 */
package unnamed;

/**
 * A request of the app's measurement data to the service; immediate asks for an upload now.
 */
public final class AppRequest {
    public final boolean immediate;
    /**
     * Taken from System.currentTimeMillis, so it shifts if the device clock is changed.
     */
    public final long createdMillis = System.currentTimeMillis();

    public AppRequest(boolean immediate) {
        this.immediate = immediate;
    }
}
