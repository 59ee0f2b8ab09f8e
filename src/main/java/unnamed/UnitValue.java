/*
 * Exposes kotlin.Unit.INSTANCE as a static field, so Java code can return it where a Kotlin Unit
 * is expected.
 */
package unnamed;

/**
 * Kotlin's Unit, the result of a call that gives nothing.
 */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
