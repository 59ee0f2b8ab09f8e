/*
 * Pairs a call with its executor for use as a set or map key.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * A call registered with the executor it runs on.
 */
public final class RegistryEntry {
    public final QueuedCall call;
    public final Executor executor;

    public RegistryEntry(QueuedCall call, Executor executor) {
        this.call = call;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object other) {
        // Both fields compare by identity, so one call on two different executors makes two
        // unequal entries.
        return other instanceof RegistryEntry && ((RegistryEntry) other).call == call && ((RegistryEntry) other).executor == executor;
    }

    @Override
    public int hashCode() {
        // The call is hashed by identity to match equals.
        return Objects.hash(System.identityHashCode(call), executor);
    }
}
