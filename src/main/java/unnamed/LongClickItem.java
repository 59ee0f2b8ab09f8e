/*
 * Lets an item carry its own long-click action, which takes no arguments and returns nothing.
 */
package unnamed;

/**
 * An item of a list that does something of its own on a long click.
 */
public interface LongClickItem {
    void handleLongClick();
}
