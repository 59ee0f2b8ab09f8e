/*
 * Each step holds the step it resumes in completion, which is fixed at construction; subclasses
 * supply invokeSuspend.
 */
package unnamed;

/**
 * A suspended step; resuming it runs invokeSuspend with the result, and completion is the step
 * that waits for this one.
 */
public abstract class ContinuationBase {
    public final ContinuationBase completion;

    public ContinuationBase(ContinuationBase completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
