/*
 * Decides whether a new address list should replace the current resolution, and records it.
 * selectResult returns null for an unchanged list, an UNAVAILABLE result for an empty list that is
 * not accepted, and otherwise a result holding its own copy of the addresses. applyResult then
 * makes that result current and, when it has no error, the new lastConfig.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A channel's name resolution: the last configuration it resolved (lastConfig) and the result
 * it works with.
 */
public final class ResolverState {
    public static final TraceLogger TRACE = new TraceLogger("ResolverState");

    public final Executor executor;
    public ResolutionResult lastConfig = new ResolutionResult(new ArrayList(), null);
    public ResolutionResult current;

    public ResolverState(Executor executor) {
        this.executor = executor;
    }

    /**
     * The result to use for addresses: none when they are what is used already (unless forced);
     * an error result when there are none and empty results are not accepted.
     */
    public ResolutionResult selectResult(List addresses, boolean acceptEmpty, boolean force) {
        // List equality compares elements in order, so the same addresses in another order still
        // count as a change.
        if (!force && current != null && current.addresses.equals(addresses)) {
            return null;
        }
        if (addresses.isEmpty() && !acceptEmpty) {
            return new ResolutionResult(addresses, CallStatus.UNAVAILABLE.withDescription("Name resolution gave no addresses"));
        }
        return new ResolutionResult(new ArrayList(addresses), null);
    }

    public void applyResult(ResolutionResult result) {
        TRACE.trace("resolved: " + result.addresses);
        current = result;
        if (result.error == null) {
            lastConfig = result;
        }
    }
}
