package unnamed;

import android.app.Activity;

/**
 * Holds the activity an item's screen is shown in.
 */
public class ItemHolder {
    public Activity activity;

    public ItemHolder(Activity activity) {
        this.activity = activity;
    }
}
