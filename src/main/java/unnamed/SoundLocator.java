/*
 * Returns a sound file only for the course the app currently uses, with MediaCache resolving the
 * Uri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Finds the sound files that come with a course's content, as MediaCache keeps them.
 */
public final class SoundLocator {
    /**
     * The sound of soundId (name: MediaCache's prefix of an alphabet sound) of app type (2 words,
     * 3 phrases) of course courseId; null when the course is not the current one or the sound is
     * not there.
     */
    public static File findSound(Context context, int courseId, int type, String name, int soundId) {
        // A null context or another course's id gives null before MediaCache is asked.
        if (context == null || courseId != AppUtils.getCourseCode(context)) {
            return null;
        }
        Uri sound = MediaCache.getSoundUri(context, courseId, type, name, soundId);
        // A missing Uri gives null; otherwise the Uri's path is wrapped as a File.
        return sound != null ? new File(sound.getPath()) : null;
    }
}
