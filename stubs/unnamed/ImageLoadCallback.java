/*
 * Stand-in for Firebase In-App Messaging's image target (FiamImageLoader.Callback), which no
 * registry serves: shows the message (binds the display to the activity) once its image is in
 * imageView or no image is needed; a failed image drops the message.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class ImageLoadCallback {
    public final NetworkRequestInterceptor host;
    public final BindingWrapper wrapper;
    public final Activity activity;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public ImageView imageView;

    public ImageLoadCallback(NetworkRequestInterceptor host, BindingWrapper wrapper, Activity activity, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.host = host;
        this.wrapper = wrapper;
        this.activity = activity;
        this.layoutListener = layoutListener;
    }

    public void onLoadSkipped() {
        host.boundActivity = activity;
    }

    public void onResourceReady(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        onLoadSkipped();
    }

    public void onLoadFailed() {
        if (layoutListener != null) {
            wrapper.getImageView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        host.unbind(activity);
        host.currentMessage = null;
        host.callbacks = null;
    }
}
