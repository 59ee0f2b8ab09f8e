/*
 * Holds the upload controller it logs through, fixed at construction.
 */
package unnamed;

/**
 * Logs the app's events straight into the measurement server (DispatchTask2 kind 28).
 */
public final class ServerBridge {
    public final UploadController server;

    public ServerBridge(UploadController server) {
        this.server = server;
    }
}
