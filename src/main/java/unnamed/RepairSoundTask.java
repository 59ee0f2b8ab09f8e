/*
 * Runnable that builds a sound archive's URL and target folder from type, language and sound id,
 * then downloads it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Fetches a sound's archive (&lt;id&gt;.zip) again into its sounds directory, from where
 * MediaCache extracts it the next time the sound is asked for.
 */
public final class RepairSoundTask implements Runnable {
    public final Context context;
    public final int type;
    public final int languageId;
    public final int soundId;

    public RepairSoundTask(Context context, int type, int languageId, int soundId) {
        this.context = context;
        this.type = type;
        this.languageId = languageId;
        this.soundId = soundId;
    }

    @Override
    public final void run() {
        FileDownloader.setServer(context);
        // Language 5 and sound 42 give "/android/allapps/ver2/Temp_Audio/<prefix>5/42.zip", saved
        // as "42.zip" in that language's sounds directory.
        String path = "/android/allapps/ver2/Temp_Audio/" + AppUtils.getResourcePrefix(type) + languageId + "/" + soundId + ".zip";
        DownloadRequest request = new DownloadRequest(soundId, FileDownloader.urlOf(path),
                new File(AppUtils.getSoundsDirectory(context, type, languageId)), soundId + ".zip");
        // error is read only when download returned false; the report joins type, language and
        // sound with "___".
        if (!FileDownloader.download(request)) {
            Logger3.getInstance().report(new Throwable("repairSound:" + type + "___" + languageId + "___" + soundId + "=" + request.error.getMessage()));
        }
    }
}
