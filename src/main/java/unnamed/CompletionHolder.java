/*
 * Immutable pair of an untyped task and listener, kept together until the server acknowledges the
 * write.
 */
package unnamed;

/**
 * A write's task and the listener told when the server took it.
 */
public final class CompletionHolder {
    public final Object task;
    public final Object listener;

    public CompletionHolder(Object task, Object listener) {
        this.task = task;
        this.listener = listener;
    }
}
