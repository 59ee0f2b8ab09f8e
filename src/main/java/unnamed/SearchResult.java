/*
 * A one-shot reply: sendResult sets done before handing the result to the subclass, so a second
 * call throws instead of answering twice.
 */
package unnamed;

/**
 * The answer to one media browser request: sent once.
 */
public abstract class SearchResult {
    public final Object debug;
    // 4: the service has no search of its own
    public int flags;
    public boolean done;

    public SearchResult(Object debug) {
        this.debug = debug;
    }

    public void sendResult(Object result) {
        if (done) {
            throw new IllegalStateException("sendResult() called when either sendResult() or sendError() had already been called for: " + debug);
        }
        // Because done is set before onResultSent, the result counts as sent even if the subclass
        // throws.
        done = true;
        onResultSent(result);
    }

    protected abstract void onResultSent(Object result);
}
