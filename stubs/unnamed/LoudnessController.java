/*
 * Stand-in for ExoPlayer's LoudnessCodecController (obfuscated members): c the platform's
 * LoudnessCodecController (Android 15) or null, b the codecs it controls; A stops controlling a
 * codec before it is released.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Build;

import java.util.HashSet;

public class LoudnessController {
    public Object c;
    public final HashSet b = new HashSet();

    public void A(MediaCodec codec) {
        if (b.remove(codec) && c != null && Build.VERSION.SDK_INT >= 35) {
            ((LoudnessCodecController) c).removeMediaCodec(codec);
        }
    }
}
