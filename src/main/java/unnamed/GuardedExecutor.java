/*
 * Reports whether the current thread's insideCall value is TRUE; an unset or null value reads as
 * false.
 */
package unnamed;

/**
 * Runs work while marking the thread as inside a call (insideCall is TRUE then).
 */
public class GuardedExecutor {
    public final ThreadLocal insideCall = new ThreadLocal();

    public boolean isInsideCall() {
        return Boolean.TRUE.equals(insideCall.get());
    }
}
