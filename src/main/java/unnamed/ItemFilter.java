/*
 * Predicate over untyped candidates; the implementer decides what passing means.
 */
package unnamed;

/**
 * Tells whether an item passes.
 */
public interface ItemFilter {
    boolean matches(Object candidate);
}
