/*
 * Continuation state for a suspending call: invokeSuspend stores the result, sets the sign bit of
 * label, then calls Delays.delayed with zero delay again.
 */
package unnamed;

public final class SuspendingCall extends ContinuationBase
{
    public ResultSink sink;
    public int label;
    public Object result;
    
    public SuspendingCall(final Resumable continuation) {
        super(continuation);
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Delays.delayed(0L, null, this);
    }

}
