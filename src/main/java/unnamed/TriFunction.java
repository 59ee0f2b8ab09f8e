/*
 * One method that takes three untyped arguments and returns an untyped result, so callers cast
 * both ways.
 */
package unnamed;

/**
 * A function of three arguments (Kotlin's Function3).
 */
public interface TriFunction {
    Object invoke(Object first, Object second, Object third);
}
