package unnamed;

public final class CoroutineStateMachine extends ContinuationBase {
    public final SuspendingTask delegate;
    public SuspendingTask parent;
    public Object result;
    public int label;

    public CoroutineStateMachine(SuspendingTask delegate, ContinuationBase parent) {
        super(parent);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value first, because the delegate reads it back from this frame when
        // it is re-entered.
        this.result = result;
        // Flags the label so the suspending call knows it is being resumed
        label |= Integer.MIN_VALUE;
        return delegate.execute(this);
    }
}
