/*
 * A pickable row: its int id and whether it is currently the picked one.
 */
package unnamed;

/**
 * A row of a list to pick from: its id and whether it is the one picked.
 */
public class Item {
    public int id;
    public boolean selected;
}
