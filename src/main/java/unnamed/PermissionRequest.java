/*
 * Records who asked and with which code; both are fixed at construction.
 */
package unnamed;

/**
 * A permission request waiting for its answer: the screen that asked (who) and its code.
 */
public final class PermissionRequest {
    public final String who;
    public final int requestCode;

    public PermissionRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
