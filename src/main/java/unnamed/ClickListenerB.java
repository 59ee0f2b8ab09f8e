/*
 * Multi-role object picked by kind and constructor. It can be a release action (kind 28), a holder
 * of sync info values (kind 15), or an Opus encoder factory, and it also offers a static helper
 * that reveals a frame.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotix.indonesian.R;

/**
 * One class for several release listeners; kind picks the role. 28: the info button of the
 * statistics' active words card (target its PerformanceAdapter) says what the card shows.
 */
public final class ClickListenerB implements TouchListener, EncoderFactory {
    public final Object target;
    public final byte kind;

    public ClickListenerB(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    // Kind 15: the ".info" values of a sync, starting from defaults.
    public ClickDefaults defaults;
    // Kind 15: the ".info" values as one tree (a Node), empty at first.
    public Object data = new Node(new java.util.LinkedHashMap<String, Object>(), null);

    public ClickListenerB(byte kind) {
        // Without a target only roles that never read it work.
        this(null, kind);
    }

    @Override
    public void onRelease(View view) {
        switch (kind) {
            case 28: {
                // The dialog's texts come from the tapped view's own context, so no target is
                // needed.
                Context context = view.getContext();
                new AlertDialogBuilder().show(context, context.getString(R.string.performance_active_words_title),
                        context.getString(R.string.performance_active_words_info));
                return;
            }
            default:
                // Only kind 28 has a release action; other kinds throw when released.
                throw new IllegalStateException("no action of kind " + kind);
        }
    }

    /**
     * Shows the frame frameId of the screen's activity (a report's frame).
     */
    public static void openFrame(Context context, int frameId) {
        // Nothing happens for a non-Activity context or a missing view.
        if (context instanceof android.app.Activity) {
            View frame = ((android.app.Activity) context).findViewById(frameId);
            if (frame != null) {
                frame.setVisibility(View.VISIBLE);
            }
        }
    }

    // As an encoder factory (no target): the Opus audio encoder.
    public ClickListenerB() {
        // The factory role gets kind 0, and that kind is passed into each EncoderResult.
        this(null, (byte) 0);
    }

    @Override
    public EncoderResult createEncoder(String mime, int format, java.util.EnumMap params) {
        // The mime type is fixed; the requested mime, format and params go along unchanged.
        return new EncoderResult("audio/opus", kind, mime, format, params);
    }
}
