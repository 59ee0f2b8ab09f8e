/*
 * Interface exposing a single int priority used for ordering.
 */
package unnamed;

/**
 * Has a priority (higher first).
 */
public interface PriorityHolder {
    int getPriority();
}
