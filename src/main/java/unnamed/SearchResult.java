package unnamed;

/**
 * The answer to one media browser request: sent once, or detached to be sent later.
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
        done = true;
        onResultSent(result);
    }

    public void detach() {
        if (done) {
            throw new IllegalStateException("detach() called when detach() had already been called or sendResult() or sendError() had already been called for: " + debug);
        }
        done = true;
    }

    protected abstract void onResultSent(Object result);
}
