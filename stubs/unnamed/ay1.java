/*
 * Stand-in for ExoPlayer's MediaCodec buffer enqueuer (com.google.android.exoplayer2.mediacodec),
 * under the obfuscated name the code uses: start, flush, shutdown, setParameters (e),
 * queueSecureInputBuffer (i) and queueInputBuffer (j).
 */
package unnamed;

import android.os.Bundle;

public interface ay1 {
    void start();

    void flush();

    void shutdown();

    void e(Bundle parameters);

    void i(int index, yf1 info, long presentationTimeUs, int flags);

    void j(int index, int size, int flags, long presentationTimeUs);
}
