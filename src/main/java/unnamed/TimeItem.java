/*
 * Row data whose title, icon and topics list are fixed at construction. The list is kept by
 * reference, not copied, and checked starts false.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A time span of the review (the items last played in it): its title, its calendar icon, the items
 * and whether it is picked.
 */
public class TimeItem {
    public final String title;
    public final int iconRes;
    public final ArrayList topics;
    public boolean checked;

    public TimeItem(String title, int iconRes, ArrayList topics) {
        this.title = title;
        this.iconRes = iconRes;
        this.topics = topics;
    }
}
