/*
 * Stand-in for ExoPlayer's CryptoInfo (com.google.android.exoplayer2.decoder), with the
 * obfuscated member names the code uses: i is the MediaCodec's crypto info of an encrypted buffer.
 */
package unnamed;

import android.media.MediaCodec;

public final class ExoCryptoInfo {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
