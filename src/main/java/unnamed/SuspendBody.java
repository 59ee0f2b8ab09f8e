/*
 * The code a resumed continuation runs again, receiving that continuation.
 */
package unnamed;

/**
 * The suspending body a SuspendContinuation re-enters when it resumes.
 */
public interface SuspendBody {
    Object invoke(SuspendContinuation continuation);
}
