/*
 * Builder whose play, pause, stop and skip calls change the PlaybackMessage held in the inherited
 * instance field.
 */
package unnamed;

// Each mutator copies the message before changing it.
public final class PlaybackController extends MessageBuilder {
    // Plays the sounds asked for (DispatchRunnable2 25).
    public MediaHandler mediaHandler;

    public final void play() {
        this.copyOnWrite();
        ((PlaybackMessage) this.instance).play();
    }

    public final void pause() {
        this.copyOnWrite();
        ((PlaybackMessage) this.instance).pause();
    }

    public final void stop() {
        this.copyOnWrite();
        ((PlaybackMessage) this.instance).stop();
    }

    public final void skip() {
        this.copyOnWrite();
        ((PlaybackMessage) this.instance).skip();
    }

    /**
     * Mutators cast the inherited instance to PlaybackMessage, so any other message type fails on
     * the first call.
     */
    public PlaybackController(final BaseMessage message) {
        super(message);
    }
}
