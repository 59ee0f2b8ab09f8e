/*
 * Plain mutable fields with no logic; a new item has a null title, image 0 and is not selected.
 */
package unnamed;

/**
 * A row of a choice list with a picture: its text, its picture and whether it is the chosen one.
 */
public class ImageItem {
    public String title;
    public int imageResId;
    public boolean selected;
}
