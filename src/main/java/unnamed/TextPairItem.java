/*
 * Plain mutable row data; both texts start null and selected starts false.
 */
package unnamed;

/**
 * A row of a choice list with a text at each end, and whether it is the chosen one.
 */
public class TextPairItem {
    public String firstText;
    public String secondText;
    public boolean selected;
}
