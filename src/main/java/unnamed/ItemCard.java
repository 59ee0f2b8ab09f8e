/*
 * A FrameLayout card that holds the item it shows, named by a string key, and the view that an
 * animation of the card starts from.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A card of an item of a list: its item (key) and the view its animation starts from.
 */
public class ItemCard extends FrameLayout {
    /**
     * What the card shows.
     */
    public static final class Item {
        public final String key;

        public Item(String key) {
            this.key = key;
        }
    }

    public Item item;
    /**
     * Defaults to the card itself until a caller points it at another view.
     */
    public View anchorView = this;

    public ItemCard(Context context) {
        super(context);
    }
}
