package unnamed;

import android.media.MediaCodec;

/**
 * The codec's frame-rendered listener that tells the player's listener (kind 1: through the
 * adapter that set it).
 */
public final class FrameRenderedCallback implements MediaCodec.OnFrameRenderedListener {
    public final x96 adapter;
    public final pk4 listener;
    public final byte kind;

    public FrameRenderedCallback(x96 adapter, pk4 listener, byte kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.a(adapter, presentationTimeUs, nanoTime);
    }
}
