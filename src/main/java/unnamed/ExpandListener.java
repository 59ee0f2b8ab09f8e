/*
 * Holds that listener untyped, so its users cast it.
 */
package unnamed;

/**
 * Listens for a review topic being opened or closed (ReviewAdapter.expandListener); listener is the
 * topic list's ClickListenerE.
 */
public class ExpandListener {
    public Object listener;
}
