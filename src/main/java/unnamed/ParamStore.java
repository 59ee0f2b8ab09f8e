/*
 * Looks up the AudioManager through the application context, so the result does not keep the
 * caller's activity.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Where the audio service's parameters are asked.
 */
public final class ParamStore {
    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
