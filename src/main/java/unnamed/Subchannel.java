package unnamed;

/**
 * One connection of a load-balanced channel, whose state a SubchannelStateHolder tracks.
 */
public abstract class Subchannel {
}
