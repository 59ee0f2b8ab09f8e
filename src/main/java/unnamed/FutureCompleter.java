package unnamed;

/**
 * Completes a future from outside (the future it completes).
 */
public final class FutureCompleter extends ResultFuture {
}
