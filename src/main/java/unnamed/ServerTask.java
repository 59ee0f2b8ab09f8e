/*
 * Runs one piece of server work chosen by kind. Case 18 and the default share one branch, so every
 * kind ends in a call to processUploads on the controller.
 */
package unnamed;

/**
 * Work of the measurement server on its worker. Kind 18: the app's stored events are uploaded
 * ahead of a client's batch request.
 */
public final class ServerTask implements Runnable {
    public final byte kind;
    public final UploadController server;
    public final String appId;
    public final boolean immediate;

    public ServerTask(byte kind, UploadController server, String appId, boolean immediate) {
        this.kind = kind;
        this.server = server;
        this.appId = appId;
        this.immediate = immediate;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
            default:
                server.processUploads();
                break;
        }
    }
}
