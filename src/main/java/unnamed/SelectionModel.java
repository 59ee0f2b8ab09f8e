/*
 * The mode is a byte code that starts at 0, and the item list is made once and never replaced,
 * since its field is final.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The state of a selection list: its mode (1 selecting, 3 and 4 with select all) and its items.
 */
public class SelectionModel {
    public byte mode;
    public final ArrayList items = new ArrayList();
}
