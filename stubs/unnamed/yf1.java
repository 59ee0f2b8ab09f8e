/*
 * Stand-in for ExoPlayer's CryptoInfo (com.google.android.exoplayer2.decoder), under the
 * obfuscated name the code uses: i is the MediaCodec's crypto info of an encrypted buffer.
 */
package unnamed;

import android.media.MediaCodec;

public final class yf1 {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
