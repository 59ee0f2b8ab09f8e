/*
 * Stores one scroll top and leaves the reaction to a scroll to the subclass's onScroll.
 */
package unnamed;

/**
 * A screen that scrolls to a view once it is laid out (GlobalLayoutListener's default step): the
 * view's top becomes scrollTop and is handed to onScroll.
 */
public abstract class ScrollableHost {
    public int scrollTop;

    public abstract void onScroll(int top);
}
