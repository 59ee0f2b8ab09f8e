/*
 * Hosts the screens and gives them shared services. There is one analytics instance, fetched on
 * first need by initAnalytics, which eventTracker, eventLogger and analytics all point to once
 * their setters run. There is a single reusable loading dialog, opened and closed by showLoading
 * and hideLoading. The activity also opens links outside the app, builds campaign parameters from
 * a link, shows game intros as a message, and records the user's sign-up in the app's preferences.
 * Callers need not order these calls, since every analytics user calls initAnalytics first.
 */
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
        // The instance is fetched only the first time; later calls keep the same object.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);
        }
    }

    // The same analytics, under the names the onboarding steps log to (set by onScreenShown).
    public com.google.firebase.analytics.FirebaseAnalytics eventTracker;
    public com.google.firebase.analytics.FirebaseAnalytics eventLogger;

    /**
     * A screen of this activity is shown: the analytics it logs its events to are ready.
     */
    public void onScreenShown() {
        initAnalytics();
        // Both names point to the one shared instance, so events logged under either one go to the
        // same place.
        eventTracker = eventLogger = firebaseAnalytics;
    }

    /**
     * The onboarding is done: the main screen opens in place of this activity.
     */
    public void completeOnboarding() {
        startActivity(new android.content.Intent(this, com.norvotix.activities.MainActivity.class));
        // Finishing after the start takes this activity off the back stack, so back from the main
        // screen does not return to the onboarding.
        finish();
    }

    // The analytics under the name the sync logs its sign_up event to (set by markSignedUp).
    public com.google.firebase.analytics.FirebaseAnalytics analytics;

    /**
     * Makes analytics ready to log to (the popups log their events there).
     */
    public void ensureAnalytics() {
        initAnalytics();
        analytics = firebaseAnalytics;
    }

    /**
     * The signed-in user of the sign-in service, or null.
     */
    public AuthUser getAuthUser() {
        return com.google.firebase.auth.FirebaseAuth.getInstance().d();
    }

    /**
     * The same user, as the transfer screen takes it.
     */
    public FirebaseSession getSession() {
        return getAuthUser();
    }

    /**
     * The signed-in user's sign-up is done ("signed_up_<db>"): the sync logs it once.
     */
    public void markSignedUp() {
        initAnalytics();
        analytics = firebaseAnalytics;
        android.content.SharedPreferences preferences = getSharedPreferences("languages_preferences", MODE_PRIVATE);
        // The key depends on the current user's database name: with none stored it is
        // "signed_up_languages_user_data.db". Each database therefore gets its own flag.
        preferences.edit().putBoolean("signed_up_" + preferences.getString("current_user_db", "languages_user_data.db"), true).apply();
    }

    // The loading view shown while the screens wait for work (showLoading).
    public android.app.Dialog loadingDialog;

    /**
     * Shows that work is under way, over the screen, until hideLoading.
     */
    public void showLoading() {
        // The dialog is built once and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new android.app.Dialog(this);
            loadingDialog.setContentView(new android.widget.ProgressBar(this));
            // Back cannot close the dialog; only hideLoading does.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Calling hideLoading before any showLoading does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The campaign of a link the app was opened with (its utm_ parameters), for the analytics.
     */
    public static android.os.Bundle campaignParams(android.net.Uri link) {
        android.os.Bundle params = new android.os.Bundle();
        for (String name : new String[]{"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content"}) {
            String value = link.getQueryParameter(name);
            if (value != null) {
                // Dropping the first four characters strips "utm_": "utm_source=news" is stored as
                // "source" with the value "news". Parameters missing from the link are left out.
                params.putString(name.substring(4), value);
            }
        }
        return params;
    }

    /**
     * The intro of a game about to open (its course, title, text and the extra line under it),
     * shown as a message.
     */
    public void showGameIntro(int courseId, String title, String text, String extra) {
        // A null or empty extra shows the text alone; otherwise the extra follows the text after
        // one blank line.
        new AlertDialogBuilder().show(this, title, extra == null || extra.isEmpty() ? text : text + "\n\n" + extra);
    }

    /**
     * Opens the link url outside the app; closes the screen too when leave is set.
     */
    public void navigate(boolean external, boolean leave, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (external) {
            // The new-task flag makes the opened app start in its own task.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // When no app can open the link, this returns without finishing, even if leave was
            // set.
            return;
        }
        if (leave) {
            finish();
        }
    }

    /**
     * A command a dialog hands the screen: the link it carries, opened as navigate opens it; an
     * empty command does nothing.
     */
    public void handleCommand(String command) {
        // A null or empty command is ignored; any other text is opened in place, without the
        // new-task flag and without closing the screen.
        if (command != null && !command.isEmpty()) {
            navigate(false, false, command);
        }
    }

    /**
     * The busy indicator of the store steps is the loading view.
     */
    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * The onboarding's purchase went through: the loading view goes and the purchase is logged.
     */
    public void onPurchased() {
        hideLoading();
        initAnalytics();
        // The event carries no parameters.
        firebaseAnalytics.logEvent("onb_purchase_done", null);
    }
}
