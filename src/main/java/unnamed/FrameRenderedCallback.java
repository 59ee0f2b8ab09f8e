/*
 * Forwards each frame-rendered call from the MediaCodec to listener, together with the adapter and
 * the presentation time in microseconds and the render time in nanoseconds; kind is stored, but
 * every call takes the same path.
 */
package unnamed;

import android.media.MediaCodec;

/**
 * The codec's frame-rendered listener that tells the player's listener (kind 1: through the
 * adapter that set it).
 */
public final class FrameRenderedCallback implements MediaCodec.OnFrameRenderedListener {
    public final ExoMediaCodecAdapter adapter;
    public final FrameRenderedListener listener;
    public final byte kind;

    public FrameRenderedCallback(ExoMediaCodecAdapter adapter, FrameRenderedListener listener, byte kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        // The codec argument is dropped; the listener learns the frame's adapter instead.
        listener.a(adapter, presentationTimeUs, nanoTime);
    }
}
