package unnamed;

/**
 * Delivers a font request result on the thread it is posted to. Kind 0 reports a failure reason.
 */
public final class FontCallbackTask implements Runnable {
    public final FontRequestCallback callback;
    public final int reason;
    public final byte kind;

    public FontCallbackTask(FontRequestCallback callback, int reason, byte kind) {
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.onRequestFailed(this.reason);
                break;
        }
    }
}
