/*
 * Re-exports the suspension marker so Java callers can compare a call's result against it.
 */
package unnamed;

/**
 * Kotlin's marker of a suspended call (the same as SuspendMarker's).
 */
public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;
}
