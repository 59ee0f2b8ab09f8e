/*
 * A message bound for a player's playback thread. deliver marks it released and posts it to the
 * player's handler with code 14. If the player is released or its playback thread is dead, deliver
 * instead logs a warning and signals waiters.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessage {
    public final MessageTarget listener;
    public final PlayerCore owner;
    public short type;
    public final Looper looper;
    public Object payload;
    public boolean released;

    public PlayerMessage(PlayerCore owner, MessageTarget listener, Scheduler scheduler, int index, Looper looper) {
        this.owner = owner;
        this.listener = listener;
        this.looper = looper;
    }

    public final void deliver() {
        // A message can be delivered only once; a second call fails the state check.
        Checks.checkState(!this.released);
        this.released = true;
        PlayerCore internalPlayer = this.owner;
        // Posting happens only while the player is not released and its playback looper's thread
        // is alive.
        if (!internalPlayer.released && internalPlayer.playbackLooper.getThread().isAlive()) {
            HandlerWrapper handler = internalPlayer.handler;
            HandlerMessage message = handler.obtainMessage(14, this);
            message.sendToTarget();
        } else {
            Logs.warn("Ignoring messages sent after release.");
            this.signal(false);
        }
    }

    /**
     * Synchronized because Object.notifyAll requires holding the monitor; it wakes every thread
     * waiting on this message.
     */
    public final synchronized void signal(boolean isDelivered) {
        this.notifyAll();
    }
}
