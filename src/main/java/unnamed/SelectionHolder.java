/*
 * The selected items sit in one raw list, created empty with the holder, which callers change
 * directly.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds the items of a selection.
 */
public class SelectionHolder {
    public ArrayList items = new ArrayList();
}
