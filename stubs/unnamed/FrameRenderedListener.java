/*
 * Stand-in for ExoPlayer's MediaCodecAdapter.OnFrameRenderedListener (obfuscated members): a frame
 * of the codec was rendered at renderTimeNs.
 */
package unnamed;

public interface FrameRenderedListener {
    void a(ExoMediaCodecAdapter codec, long presentationTimeUs, long renderTimeNs);
}
