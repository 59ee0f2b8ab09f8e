/*
 * Stores the value the coroutine resumes with, sets the sign bit of label to flag the resumption,
 * and re-enters the state machine with this frame.
 */
package unnamed;

public final class ResumingContinuation extends ContinuationBase {
   public final StateMachine machine;
   public Object result;
   public int label;

   public ResumingContinuation(StateMachine machine, ContinuationBase completion) {
      super(completion);
      this.machine = machine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.machine.resume(this);
   }
}
