/*
 * Subclasses supply start and the two status checks; state begins as StreamState.Initial.
 */
package unnamed;

/**
 * A stream to the cloud database, as StreamStateTask restarts it after a backoff or marks it
 * healthy.
 */
public abstract class StreamSession {
    public StreamState state = StreamState.Initial;

    public abstract void start();

    public abstract boolean isStarted();

    public abstract boolean isOpen();
}
