/*
 * Carries one font request outcome to a callback when run. Kind 0 calls onRequestFailed with the
 * reason, and kind 12 calls onFontReady with the typeface. The second constructor sets reason to 0
 * and stores the typeface. Any other kind does nothing.
 */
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

    // Kind 12 hands over the font that was loaded.
    public android.graphics.Typeface typeface;

    public FontCallbackTask(FontRequestCallback callback, android.graphics.Typeface typeface, byte kind) {
        this(callback, 0, kind);
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.onRequestFailed(this.reason);
                break;
            // typeface is null when the reason constructor was used, so kind 12 needs the typeface
            // constructor.
            case 12:
                this.callback.onFontReady(this.typeface);
                break;
        }
    }
}
