/*
 * Groups answers to yes/no questions, a release handler for a dialog's OK button, and a file cache
 * of downloaded animations. The kind and what target is determine which role an instance plays.
 * Cache files are written to a temporary name, derived from the url, in a subdirectory of the
 * app's cache directory.
 */
package unnamed;

import com.norvotix.activities.baseGames.AbcActivity;

/**
 * Kind 2: the answer to an alphabet session's pause dialog. Yes leaves the session (the exit
 * request is handled as the session handles a GameEvent); no goes on, opening the next game
 * again if one was waiting. Kind 20: the second question before the account is removed. As an
 * animation cache (ActionHandler kind 0) target is the app's Context.
 */
public final class DialogListener implements ConfirmListener, TouchListener {
    public final Object target;
    public final byte kind;

    public DialogListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfirmed(boolean confirmed) {
        switch (kind) {
            // Here target is an ActionHandler, and its own target is the fragment that removes the
            // account.
            case 20:
                // the second question before the account is removed (ActionHandler kind 25)
                if (confirmed) {
                    ((AccountSettingsFragment) ((ActionHandler) target).target).removeAccount();
                }
                break;
            case 2:
            default: {
                AbcActivity activity = (AbcActivity) target;
                // The exit flag is set before the event is handled, so the session already sees
                // the exit request when it handles the event.
                if (confirmed) {
                    activity.exitRequested = true;
                    activity.onMessageEvent(new GameEvent(0));
                } else if (activity.shouldOpenNextGame) {
                    // Only when a next game was waiting is it scheduled again, with a delay of
                    // 500.
                    activity.scheduleNextIteration(500L);
                }
                break;
            }
        }
    }

    /**
     * Kind 24: a dialog's OK button (target the BaseDialog) closes it.
     */
    @Override
    public void onRelease(android.view.View view) {
        ((BaseDialog) target).close(false);
    }

    // As the cache of downloaded animations (target the app's Context; ActionHandler kind 0): the
    // files are named after their url, a download first goes to a temporary file.

    public java.io.File getCacheDirectory() {
        // mkdirs runs on every call. Its result is ignored because it is false when the directory
        // already exists.
        java.io.File directory = new java.io.File(((android.content.Context) target).getCacheDir(), "lottie_network_cache");
        directory.mkdirs();
        return directory;
    }

    public java.io.File writeTempCacheFile(String url, java.io.InputStream stream, CacheFileFormat format) throws java.io.IOException {
        // The temporary name is used here, so the file gets the format's temporary extension.
        java.io.File file = new java.io.File(getCacheDirectory(), filenameForUrl(url, format, true));
        // try-with-resources closes the output even when reading fails. The input stream is not
        // closed here, so the caller keeps ownership of it.
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            // The stream is copied in 4096-byte chunks until read returns -1 at the end of the
            // stream.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    public static String filenameForUrl(String url, CacheFileFormat format, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? format.tempExtension() : format.extension);
    }
}
