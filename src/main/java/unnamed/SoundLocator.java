package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Finds the sound files that come with a course's content: media/&lt;app&gt;/sounds/&lt;id&gt;.mp3
 * under the app's files.
 */
public final class SoundLocator {
    /**
     * The sound of soundId (or, when name is given, the sound of that name) of app type (2 words,
     * 3 phrases) of course courseId; null when the course is not the current one or the file is
     * not there.
     */
    public static File findSound(Context context, int courseId, int type, String name, int soundId) {
        if (context == null || courseId != AppUtils.getCourseCode(context)) {
            return null;
        }
        File sound = new File(context.getFilesDir(), "media/" + type + "/sounds/" + (name != null ? name : String.valueOf(soundId)) + ".mp3");
        return sound.isFile() ? sound : null;
    }
}
