/*
 * Holds two untyped lists, items and changes, which start empty and are never replaced.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The items of a list and what changed in them.
 */
public final class DataItem {
    public final ArrayList items = new ArrayList();
    public final ArrayList changes = new ArrayList();
}
