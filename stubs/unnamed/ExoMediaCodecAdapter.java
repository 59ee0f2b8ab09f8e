/*
 * Stand-in for ExoPlayer's MediaCodecAdapter (com.google.android.exoplayer2.mediacodec), with the
 * obfuscated member names the code uses: a (release), B (getOutputBuffer), C/G (subscribe/unsubscribe
 * vendor parameters), E (setOnFrameRenderedListener), e (setParameters), flush, i/j (queue secure
 * input / input), k/p (release output buffer, without / at a render time), l (getOutputFormat),
 * m (detachOutputSurface), q/r (dequeue input / output buffer), v (setVideoScalingMode),
 * y (getInputBuffer), z (setOutputSurface).
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface ExoMediaCodecAdapter {
    void a();

    ByteBuffer B(int index);

    void C(ArrayList names);

    void E(FrameRenderedListener listener, Handler handler);

    void G(ArrayList names);

    void e(Bundle parameters);

    void flush();

    void i(int index, ExoCryptoInfo info, long presentationTimeUs, int flags);

    void j(int index, int size, int flags, long presentationTimeUs);

    void k(int index);

    MediaFormat l();

    void m();

    void p(int index, long renderTimeNs);

    int q();

    int r(MediaCodec.BufferInfo bufferInfo);

    void v(int scalingMode);

    ByteBuffer y(int index);

    void z(Surface surface);
}
