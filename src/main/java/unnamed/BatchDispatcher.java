package unnamed;

/**
 * Collects work in batches; dispatchAll runs every batch collected so far.
 */
public final class BatchDispatcher extends PendingDispatcher {
    public void dispatchAll() {
        dispatch();
    }
}
