package unnamed;

public final class SubchannelStateHolder {
  public StateAndStatus currentState;
  public ChannelState state;
  public final Subchannel subchannel;
  public boolean ready = false;

  public SubchannelStateHolder(Subchannel subchannel) {
    this.currentState = StateAndStatus.forState(ChannelState.IDLE);
    this.subchannel = subchannel;
    this.state = ChannelState.IDLE;
  }

  /**
   * Stores the state; {@link ChannelState#READY} and {@link ChannelState#TRANSIENT_FAILURE}
   * set {@code ready}, {@link ChannelState#IDLE} clears it.
   */
  public final void setState(ChannelState state) {
    this.state = state;
    // Once set, ready survives every other state until IDLE clears it. currentState is not updated
    // here.
    if (state == ChannelState.READY || state == ChannelState.TRANSIENT_FAILURE) {
      this.ready = true;
    } else if (state == ChannelState.IDLE) {
      this.ready = false;
    }
  }
}
