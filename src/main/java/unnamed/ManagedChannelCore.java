/*
 * Mutable state shared by reference. Its fields are created here except callExecutor, which is
 * supplied, and pendingCalls, which stays null until something assigns it.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The state of a managed channel that its delegating channel reads: the serial executor of its
 * work (syncContext), whether it is shut down, the executor of the calls, and the calls held
 * until the first config selector came (pendingCalls; UNINITIALIZED is the selector until then).
 */
public class ManagedChannelCore {
    /**
     * One static instance shared by every channel, so it can be recognised by identity.
     */
    public static final UninitializedSelector UNINITIALIZED = new UninitializedSelector();

    public final SerialExecutor syncContext = new SerialExecutor();
    /**
     * An AtomicBoolean, so the shutdown can be flagged exactly once with compareAndSet from any
     * thread.
     */
    public final AtomicBoolean shutdown = new AtomicBoolean(false);
    public final Executor callExecutor;
    public Collection pendingCalls;
    // Whether the channel is idle: a call made leaves idleness (ChannelTask kind 2).
    public boolean idle = true;

    public ManagedChannelCore(Executor callExecutor) {
        this.callExecutor = callExecutor;
    }

    // Who holds the channel in use; the held calls count as one user (pendingUseToken).
    public final InUseTracker usageTracker = new InUseTracker();
    /**
     * A fresh Object equals only itself, so the held calls' entry in usageTracker cannot clash
     * with another user's.
     */
    public final Object pendingUseToken = new Object();

    // The channel's connectivity state and the callbacks waiting for it to change.
    public final StateManager stateManager = new StateManager();
}
