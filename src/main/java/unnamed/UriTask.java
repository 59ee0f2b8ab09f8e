/*
 * Plays a sound from a uri on the helper's single media player, replacing any player the helper
 * still holds.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Acts on a uri for a ContextHelper. Kind 1 plays the sound at the uri with the helper's player
 * (the game's sound effects, ActionRunnable6 tag 6); the player before it is released.
 */
public final class UriTask implements Runnable {
    public final ContextHelper helper;
    public final Uri uri;
    public final byte kind;

    public UriTask(ContextHelper helper, Uri uri, byte kind) {
        this.helper = helper;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void run() {
        // If no context is left, nothing is released or played.
        Context context = helper.contextRef != null ? (Context) helper.contextRef.get() : null;
        if (context == null) {
            return;
        }
        // The old player is released before a new one is made, so the helper holds only the
        // newest.
        if (helper.player != null) {
            helper.player.release();
            helper.player = null;
        }
        // MediaPlayer.create returns null when the uri cannot be played, and the helper is then
        // left without a player.
        MediaPlayer player = MediaPlayer.create(context, uri);
        if (player != null) {
            helper.player = player;
            // Each player frees itself when its sound ends.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
