/*
 * A plain holder of public fields shared by two roles. Only kind is fixed at construction; the
 * other fields are filled in by the code that uses the holder, and references is created empty
 * once and never replaced.
 */
package unnamed;

/**
 * Kind 17 (TaggedRunnable): the garbage collector of a local store: the store (session), the
 * callback it reports to, the scheduler that runs it again, and whether it has collected.
 */
public class ListenerHolder2 {
    public final byte kind;
    public Object session;
    public Object callback;
    public Object scheduler;
    public boolean collecting;

    public ListenerHolder2(byte kind) {
        this.kind = kind;
    }

    // As the frame metrics listener of activities (ActionDispatcher.unregisterFrameListener): the
    // activities it is registered with (weakly) and the listener.
    public final java.util.ArrayList references = new java.util.ArrayList();
    public Object listener;
}
