package unnamed;

/*
 * Reports to the tracker whether the app is in the background.
 */
public final class AppBackgroundListener implements BackgroundStateListener {
    public final Tracker tracker;

    public AppBackgroundListener(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onBackgroundChanged(boolean z) {
        Tracker tracker = this.tracker;
        if (z) {
            tracker.begin("app_in_background");
        } else {
            tracker.end("app_in_background");
        }
    }
}
