package unnamed;

/**
 * The answer to a signal about the user's credential state.
 */
public class SignalStateResponse {
}
