/*
 * Steps a position through items, one call at a time.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A review going through its items; advance goes on to the next one.
 */
public class ReviewController {
    public final ArrayList items = new ArrayList();
    public int position;

    public void advance() {
        // The position stops at items.size(), one past the last item; with no items it stays 0.
        if (position < items.size()) {
            position++;
        }
    }
}
