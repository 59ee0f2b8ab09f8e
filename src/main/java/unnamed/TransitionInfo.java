package unnamed;

/**
 * A running transition whose listeners are told of its start, end and cancellation.
 */
public interface TransitionInfo {
}
