/*
 * A mutable holder; controller stays null until someone assigns it.
 */
package unnamed;

/**
 * A view's drag, whose controller settles it (TaggedRunnable kind 19 settles it without animating
 * or telling anyone).
 */
public class DragHandle {
    public DragController controller;
}
