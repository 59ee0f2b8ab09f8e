/*
 * Stand-in for Firebase In-App Messaging's image request listener, which no registry serves: a
 * message whose image can't be loaded is reported to its display callbacks.
 */
package unnamed;

public final class ImageLoadListener {
    public final InAppMessage message;
    public final DisplayCallbacks callbacks;

    public ImageLoadListener(InAppMessage message, DisplayCallbacks callbacks) {
        this.message = message;
        this.callbacks = callbacks;
    }

    public void onLoadFailed() {
        if (message != null && callbacks != null) {
            callbacks.displayErrorEncountered();
        }
    }
}
