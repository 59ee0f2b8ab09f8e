/*
 * Single factory method; each call yields a RowBreaker for the direction.
 */
package unnamed;

/**
 * Makes the row breaker of a chips layout's direction.
 */
public interface BreakerFactory {
    RowBreaker createBreaker();
}
