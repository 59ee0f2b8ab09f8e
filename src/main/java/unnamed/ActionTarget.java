/*
 * Callers pass an action id; what each id does is up to implementers.
 */
package unnamed;

/**
 * Performs the app action of the given id.
 */
public interface ActionTarget {
    void perform(int action);
}
