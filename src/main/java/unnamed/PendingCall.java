/*
 * Defers work on an untyped target with stored arguments. call and invoke run a SubscriberBase
 * target's execute. reprocess asks a DelegatingChannel target to pick a call and keeps it in
 * delegate.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Kind 9: the background work of a SubscriberBase: its execute with the arguments it was
 * subscribed with.
 */
public final class PendingCall implements Callable<Object> {
    public final Object target;
    public final Object[] args;
    public final byte kind;

    public PendingCall(Object target, Object[] args, byte kind) {
        this.target = target;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Here target must be a SubscriberBase, or the cast throws.
        return ((SubscriberBase) target).execute(args);
    }

    /**
     * Runs the call, its result dropped.
     */
    public void invoke() {
        call();
    }

    // As a channel's call held until its first config selector (target the DelegatingChannel,
    // args its context, method and settings): the call it became once picked.
    public CallBase delegate;

    /**
     * The channel has its selector now: the held call is picked.
     */
    public void reprocess() {
        // target must be a DelegatingChannel, args[1] a MethodInfo and args[2] a CallSettings, or
        // the casts throw.
        delegate = ((DelegatingChannel) target).pickCall((MethodInfo) args[1], (CallSettings) args[2]);
    }
}
