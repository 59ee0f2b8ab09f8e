/*
 * All three fields start null, and callers set and clear them directly.
 */
package unnamed;

/**
 * The current session of a local store, its data, and the callback waiting for it.
 */
public class SessionController {
    public Session currentSession;
    public Object sessionData;
    public QueueCallback pendingCallback;
}
