/*
 * Exposes Kotlin's coroutine suspension sentinel so Java code can compare against the very same
 * object.
 */
package unnamed;

/**
 * The value a suspending call returns when it suspended (Kotlin's own marker).
 */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
