/*
 * Takes the row's items as a raw LinkedList, together with the holder that carries their bounds
 * and placement fields.
 */
package unnamed;

import java.util.LinkedList;

/**
 * Places the items of a row within its bounds.
 */
public interface LayoutStrategy {
    void layoutItems(LayoutParamsHolder holder, LinkedList items);
}
