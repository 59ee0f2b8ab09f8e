/*
 * Holds a review list's topics in display order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The topics of a review list (ReviewTopic), in the order shown.
 */
public class ReviewList {
    public final ArrayList topics = new ArrayList();
}
