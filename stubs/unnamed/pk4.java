/*
 * Stand-in for ExoPlayer's MediaCodecAdapter.OnFrameRenderedListener (obfuscated name): a frame
 * of the codec was rendered at renderTimeNs.
 */
package unnamed;

public interface pk4 {
    void a(x96 codec, long presentationTimeUs, long renderTimeNs);
}
