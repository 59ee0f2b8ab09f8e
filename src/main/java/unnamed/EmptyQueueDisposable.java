package unnamed;

/**
 * Queue that is always empty and rejects offers.
 */
public enum EmptyQueueDisposable implements DisposableQueue {
    /**
     * Represents an empty disposable.
     */
    INSTANCE,
    /**
     * Both constants behave identically because no method keeps state.
     */
    NEVER;

    //--------------------------------------------------------------------------------------------
    // Interface Methods - DisposableQueue
    //--------------------------------------------------------------------------------------------
    @Override
    public Object poll() {
        // Always null, which agrees with isEmpty always returning true.
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
        // Empty implementation
    }

    @Override
    public boolean offer(Object value) {
        // Producers must never enqueue here, since every offer throws.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void dispose() {
        // Empty implementation
    }
}
