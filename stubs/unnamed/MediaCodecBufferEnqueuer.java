/*
 * Stand-in for ExoPlayer's MediaCodec buffer enqueuer (com.google.android.exoplayer2.mediacodec),
 * with the obfuscated member names the code uses: start, flush, shutdown, setParameters (e),
 * queueSecureInputBuffer (i) and queueInputBuffer (j).
 */
package unnamed;

import android.os.Bundle;

public interface MediaCodecBufferEnqueuer {
    void start();

    void flush();

    void shutdown();

    void e(Bundle parameters);

    void i(int index, ExoCryptoInfo info, long presentationTimeUs, int flags);

    void j(int index, int size, int flags, long presentationTimeUs);
}
