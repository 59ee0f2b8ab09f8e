package unnamed;

/**
 * A future chained to a callback: result is the completer the callback resolves it with, set
 * once.
 */
public class ChainedFuture {
    public Object result;
}
