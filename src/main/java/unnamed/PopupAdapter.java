/*
 * Popup list adapter that holds its Context only weakly, so this adapter by itself does not keep a
 * closed screen alive.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The items of a popup list, knowing their screen only weakly (contextRef).
 */
public class PopupAdapter {
    public final WeakReference<Context> contextRef;

    public PopupAdapter(Context context) {
        // Once the context is collected, contextRef.get() returns null.
        this.contextRef = new WeakReference<>(context);
    }
}
