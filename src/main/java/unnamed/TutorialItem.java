/*
 * Tree node for the tutorial list. A category holds its subcategories in items, which starts as an
 * empty list rather than null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A category of the video tutorials (its items the subcategories), or a subcategory with its
 * video.
 */
public class TutorialItem {
    public int id;
    public String title;
    public String video;
    public ArrayList items = new ArrayList();
}
