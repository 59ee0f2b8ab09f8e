/*
 * Keeps one untyped holder reference, set from outside.
 */
package unnamed;

/**
 * The controller of the store's list of courses: its holder (a StoreHolder, the store's view).
 */
public final class LevelController {
    public Object holder;
}
