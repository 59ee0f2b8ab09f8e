package unnamed;

/**
 * The host of the app's screens: the main screen and the game sessions.
 */
public class HostActivity extends HostActivity2 {

    public com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics;

    /**
     * Gets the analytics the screens log their events to, once.
     */
    public void initAnalytics() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);
        }
    }
}
