/*
 * Only stores the CallCloseListener, in a public field that can be reassigned.
 */
package unnamed;

/**
 * Adapts a call's close to its close listener.
 */
public class ListenerAdapter {
    public CallCloseListener listener;

    public ListenerAdapter(CallCloseListener listener) {
        this.listener = listener;
    }
}
