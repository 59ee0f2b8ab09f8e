/*
 * Pairs a ChannelState with a non-null Status. forState builds the OK pairing for any state except
 * TRANSIENT_FAILURE, which is rejected.
 */
package unnamed;

public final class StateAndStatus {
    public final Status status;
    public final ChannelState state;

    public StateAndStatus(ChannelState state, Status status) {
        this.state = state;
        Checks.checkNotNull(status, "status is null");
        this.status = status;
    }

    public static StateAndStatus forState(ChannelState state) {
        Checks.checkCondition("state is TRANSIENT_ERROR. Use forError() instead", state != ChannelState.TRANSIENT_FAILURE);
        return new StateAndStatus(state, Status.OK);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof StateAndStatus)) {
            return false;
        }
        StateAndStatus stateAndStatus = (StateAndStatus) obj;
        // Status is compared by identity rather than equals, so two equal but distinct Status
        // objects make the pairs unequal.
        return this.state.equals(stateAndStatus.state) && this.status == stateAndStatus.status;
    }

    public final int hashCode() {
        return this.state.hashCode() ^ this.status.hashCode();
    }

    public final String toString() {
        // An OK status prints as the state alone; any other status prints as state(status).
        if (this.status.isOk()) {
            return this.state.toString();
        }
        return this.state + "(" + this.status + ")";
    }
}
