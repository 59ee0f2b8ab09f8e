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

    // The controller of the message's callbacks (a MessageDisplayController) and the message
    // waiting to show; a click that opens a link clears both.
    public Object displayController;
    public InAppMessage pendingMessage;

    /**
     * Takes the message off the activity.
     */
    public void dismiss(Activity activity) {
        currentMessage = null;
        unbind(activity);
    }

    public void unbind(Activity activity) {
        if (boundActivity == activity) {
            boundActivity = null;
        }
    }
}
