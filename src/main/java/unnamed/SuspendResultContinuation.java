/*
 * Stores the resumed result, sets the sign bit of state while keeping its lower bits, and
 * re-enters CoroutineUtils.run with this continuation.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationBase {
    public Object result;
    public int state;

    public SuspendResultContinuation(CompletionCallback completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return CoroutineUtils.run(null, this);
    }
}
