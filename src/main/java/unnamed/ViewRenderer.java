/*
 * Holds one untyped reference, controllerRef, through which the controller of the chosen option is
 * reached.
 */
package unnamed;

/**
 * Draws a list of options; controllerRef (a ControllerRef) leads to the controller that keeps
 * the chosen one.
 */
public final class ViewRenderer {
    public Object controllerRef;
}
