/*
 * Stand-in for Firebase In-App Messaging's display (FirebaseInAppMessagingDisplay), which no
 * registry serves: the message shown now and its callbacks; unbind lets go of the activity it
 * showed in. No message is ever shown here.
 */
package unnamed;

import android.app.Activity;

public final class NetworkRequestInterceptor {
    public InAppMessage currentMessage;
    public DisplayCallbacks callbacks;
    public Activity boundActivity;
    // The app and the loader of the messages' images.
    public android.app.Application application;
    public ImageLoader imageLoader;

    public void unbind(Activity activity) {
        if (boundActivity == activity) {
            boundActivity = null;
        }
    }
}
