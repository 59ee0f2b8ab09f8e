package unnamed;

import android.app.Activity;

/**
 * Holds the activity an item's screen is shown in.
 */
public class ItemHolder {
    public Activity activity;
    // Told of the item picked in the list: a DelegatingCallback whose target is an
    // ItemSelectionListener (TaggedHolder 24).
    public Object selectionRef;

    // The row's state in an expandable list: 3 when the list is expanded.
    public int state;

    public ItemHolder(Activity activity) {
        this.activity = activity;
    }
}
