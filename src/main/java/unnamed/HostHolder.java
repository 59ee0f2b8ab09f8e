/*
 * Keeps one replaceable reference to the CodeDispatcher that deferred steps use.
 */
package unnamed;

/**
 * Holds the dispatcher that a deferred step hands its code to (ActionRunnable6, the tags past 10).
 */
public class HostHolder {
    public CodeDispatcher dispatcher;

    public HostHolder(CodeDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
