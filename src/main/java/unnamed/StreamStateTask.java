/*
 * Runnable that moves a StreamSession to another state, choosing the transition by the byte code
 * given at construction.
 */
package unnamed;

public final class StreamStateTask implements Runnable {
    public final byte state;
    public final StreamSession stream;

    public StreamStateTask(StreamSession session, byte state) {
        this.state = state;
        this.stream = session;
    }

    @Override
    public final void run() {
        switch (this.state) {
            // Code 0 ends a backoff: the stream must still be in Backoff, is reset to Initial and
            // restarted, and must report that it started.
            case 0:
                Asserts.check(this.stream.state == StreamState.Backoff, "State should still be backoff but was %s", this.stream.state);
                this.stream.state = StreamState.Initial;
                this.stream.start();
                Asserts.check(this.stream.isStarted(), "Stream should have started");
                break;
            default:
                // Any other code marks an open stream Healthy and leaves a closed stream as it is.
                if (this.stream.isOpen()) {
                    this.stream.state = StreamState.Healthy;
                }
                break;
        }
    }
}
