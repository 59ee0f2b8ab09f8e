/*
 * Wraps one mutable raw ArrayList, which is public and starts empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds a list of items.
 */
public class ListHolder {
    public ArrayList items = new ArrayList();
}
