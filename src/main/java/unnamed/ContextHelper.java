/*
 * A context-bound helper whose fields serve different uses, chosen by constructor and kind. The
 * main constructor keeps the application context strongly and the given context weakly. Kind 12
 * and kind 21 holders use the listener and owner fields. The sound methods find a course sound
 * through SoundLocator, then time it from the file's metadata or play it. refreshDialog replaces
 * the owner's progress dialog on the screen's own context.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * A handle on the application's context, for work of a screen that may outlive the screen.
 */
public final class ContextHelper implements DialogHolder {
    public final Context context;

    public ContextHelper(Context context) {
        // The application context lives as long as the app, so holding it strongly does not keep a
        // screen in memory.
        this.context = context.getApplicationContext();
        // The context as given, such as an Activity, is kept here; refreshDialog shows the dialog
        // on it.
        this.contextRef = new WeakReference(context);
    }

    // The screen's own context, held weakly.
    public Reference contextRef;

    /**
     * The application's context of context (null while the application has none).
     */
    public static Context resolve(Context context) {
        return context.getApplicationContext();
    }

    // Kind 12: a popup's listeners of its two choices (the bonus game dialog: play and skip).
    // Kind 21: the handle of the progress dialog that owner (a DialogCoordinator) shows.
    public byte kind;
    public Object primaryListener;
    public Object secondaryListener;
    public Object owner;

    /**
     * context and contextRef both stay null and the boolean is ignored, so refreshDialog needs one
     * of the other constructors.
     */
    public ContextHelper(byte kind, boolean unused) {
        this.context = null;
        this.kind = kind;
    }

    public ContextHelper(Object owner, Context context, byte kind) {
        // Runs the main constructor first, so context and contextRef are set before owner and
        // kind.
        this(context);
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * How long sound soundId of app type (2 words, 3 phrases) plays at speed (percent of its
     * recorded speed), in ms; 0 for a sound that is not there.
     */
    public long getSoundDuration(int soundId, int type, int speed) {
        // A missing sound gives a null file, which soundLength turns into 0.
        File sound = SoundLocator.findSound(context, AppUtils.getCourseCode(context), type, null, soundId);
        // Scales by 100/speed: a 2000 ms sound takes 4000 ms at speed 50 and 1000 ms at speed 200.
        // A speed of 0 or below counts as 1.
        return soundLength(sound) * 100L / Math.max(speed, 1);
    }

    /**
     * The pause after a word of app type is heard at speed: as long as its sound, and at least
     * 1500 ms for a word (2) and 2500 ms for a phrase (3); without a sound, that least pause.
     */
    public int getPauseDuration(File sound, int speed, int type) {
        // Any type other than 3 gets the word minimum.
        int least = type == 3 ? 2500 : 1500;
        // A 2000 ms word at speed 100 pauses 2000 ms, while a 1000 ms word pauses the 1500 ms
        // minimum.
        return (int) Math.max(least, soundLength(sound) * 100L / Math.max(speed, 1));
    }

    // The recorded length of a sound file in ms, 0 when it is missing or unreadable.
    public static long soundLength(File sound) {
        if (sound == null) {
            return 0L;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(sound.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is text in milliseconds, and a missing value gives 0.
            return duration != null ? Long.parseLong(duration) : 0L;
        } catch (Exception e) {
            // Any failure, such as an unreadable file or a bad number, counts as length 0 instead
            // of being thrown.
            return 0L;
        } finally {
            try {
                // The retriever is released on every path, including the returns inside try.
                retriever.release();
            } catch (Exception e) {
                // A failed release is only logged, so it cannot replace the length already being
                // returned.
                AppUtils.logException(e);
            }
        }
    }

    // the player of the last sound played by play
    public android.media.MediaPlayer player;

    /**
     * Plays sound soundId of app type (2 words, 3 phrases) of the current course at speed (1 the
     * recorded speed); a sound that is not there plays nothing. A new sound stops the last one.
     */
    public void play(int type, float speed, int soundId) {
        File sound = SoundLocator.findSound(context, AppUtils.getCourseCode(context), type, null, soundId);
        // A missing sound returns before the release below, so whatever is playing keeps playing.
        if (sound == null) {
            return;
        }
        if (player != null) {
            // Released before it is replaced, so this helper holds at most one player at a time.
            player.release();
        }
        player = new android.media.MediaPlayer();
        try {
            player.setDataSource(sound.getPath());
            // prepare is the synchronous form, so the file is loaded on the calling thread before
            // playback starts.
            player.prepare();
            // Only the speed of the player's own playback params changes: 1 keeps the recorded
            // speed and 0.5 plays at half speed.
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
            player.start();
        } catch (Exception e) {
            // Any failure in setting up or starting is logged, and player still holds the new
            // instance that failed.
            AppUtils.logException(e);
        }
    }

    // As a sync's run loop: the listeners registered with it.
    public final Registry registry = new Registry();

    // The name the helper is known by (null for none).
    public String name;

    public ContextHelper(Context context, String name) {
        this(context);
        this.name = name;
    }

    /**
     * Kind 21: the progress dialog that owner (a DialogCoordinator) shows is shown again.
     */
    @Override
    public void refreshDialog() {
        // Valid only for kind 21: owner must be a DialogCoordinator, or this cast throws.
        DialogCoordinator coordinator = (DialogCoordinator) owner;
        ProgressDialogFragment shown = coordinator.rawProgressDialog;
        // isAdded keeps a dialog that is no longer attached from being dismissed again.
        if (shown != null && shown.isAdded()) {
            // closed to be shown again, not answered: its listener is not told
            shown.listenerHolder = null;
            // The state-loss variant closes the dialog even after the screen has saved its state.
            shown.dismissAllowingStateLoss();
        }
        // Once the screen has been collected nothing is shown again, and the old dialog stays
        // closed.
        Context screen = (Context) contextRef.get();
        if (screen != null) {
            // Shown on the screen's own context, not the application one.
            coordinator.showProgressDialog(screen);
        }
    }
}
