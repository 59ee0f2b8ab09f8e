/*
 * Stand-in for Firebase In-App Messaging's BindingWrapper (display), which no registry serves:
 * the views of one message layout; inflate binds the message's actions (listener by ActionData)
 * and the dismiss listener, and may give a layout listener to add once the image view is laid out.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.Map;

public abstract class BindingWrapper {
    public abstract ViewTreeObserver.OnGlobalLayoutListener inflate(Map actionListeners, View.OnClickListener dismissListener);

    public abstract ImageView getImageView();
}
