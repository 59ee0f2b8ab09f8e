/*
 * Stateless object serving three roles through one kind. It is a release action that finishes the
 * activity, a Provider that returns itself, and an encoder factory fixed to the VP8 mime type.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Kind 4: the skip button of the placement test's toolbar, which ends the test.
 */
public final class ClickEvent implements TouchListener, Provider, EncoderFactory {
    public final byte kind;

    public ClickEvent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onRelease(View view) {
        switch (kind) {
            case 4:
            default:
                // Only an Activity context is finished; a view in any other context is left alone.
                if (view.getContext() instanceof Activity) {
                    ((Activity) view.getContext()).finish();
                }
                break;
        }
    }

    /**
     * Kind 13: the provider of an encoder factory: itself.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * Kind 8: chooses the VP8 video encoder.
     */
    @Override
    public EncoderResult createEncoder(String mime, int format, java.util.EnumMap params) {
        // The chosen mime type and this object's kind go into the result next to the requested
        // mime, format and params.
        return new EncoderResult("video/x-vnd.on2.vp8", kind, mime, format, params);
    }
}
