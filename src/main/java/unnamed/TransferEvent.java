/*
 * An immutable pair of app and code, made once and read by whatever screens receive it.
 */
package unnamed;

/**
 * Tells the screens that a transfer changed the progress of app (3: phrases); code 101 is a
 * transfer's start.
 */
public final class TransferEvent {
    public final int app;
    public final int code;

    public TransferEvent(int app, int code) {
        this.app = app;
        this.code = code;
    }
}
