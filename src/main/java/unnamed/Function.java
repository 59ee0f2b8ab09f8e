/*
 * apply takes one input and returns a PendingResult, whose value may be ready now or later.
 */
package unnamed;

/**
 * Turns an input into a result that may come later (Guava's AsyncFunction).
 */
public interface Function {
    PendingResult apply(Object input);
}
