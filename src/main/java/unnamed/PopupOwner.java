/*
 * Plain holder of the Context in which a popup is shown.
 */
package unnamed;

import android.content.Context;

/**
 * What opens a popup: the context it shows in.
 */
public class PopupOwner {
    public final Context context;

    public PopupOwner(Context context) {
        this.context = context;
    }
}
