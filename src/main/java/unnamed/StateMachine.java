/*
 * resume receives the continuation itself and returns whatever the function produces.
 */
package unnamed;

/**
 * The suspending function behind a ResumingContinuation; resume runs it again from the label the
 * continuation holds.
 */
public interface StateMachine {
    Object resume(ResumingContinuation continuation);
}
