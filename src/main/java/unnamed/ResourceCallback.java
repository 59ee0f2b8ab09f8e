/*
 * Success arrives as the raw bytes and failure as two int codes, with no exception object.
 */
package unnamed;

/**
 * Told how loading a tag container resource ended: its bytes, or the source and the reason it
 * failed (DispatchTask2 22 gives (0, 2): the default asset, not found).
 */
public interface ResourceCallback {
    void onLoaded(byte[] data);

    void onFailure(int source, int reason);
}
