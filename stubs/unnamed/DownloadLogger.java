/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * the log of model downloads.
 */
package unnamed;

import java.util.ArrayList;

public final class DownloadLogger {
    public final ArrayList<String> errors = new ArrayList<>();

    public void logError(DownloadError error, TranslateEvent event) {
        errors.add(event + ": " + error);
        android.util.Log.w("DownloadLogger", event + ": " + error);
    }
}
