/*
 * A test that decides whether an untyped item is taken.
 */
package unnamed;

/**
 * Says whether an item is taken.
 */
public interface ItemPredicate {
    boolean test(Object item);
}
