/*
 * Lets helpers reach an activity's preferences, analytics, signed-in user and recreate through one
 * interface. Implementers supply only getSharedPreferences, recreate, getApplication and
 * setLocked, and the default methods build the rest on them. currentCourse and trackEvent cast
 * this to Context, so an implementer that is not a Context throws when either is called.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * An app activity as the code hands it to helpers (every BaseActivity is one): the context whose
 * preferences the helpers write.
 */
public interface DownloadCallback {
    SharedPreferences getSharedPreferences(String name, int mode);

    // Activity.recreate (PopupRunnable action 0).
    void recreate();

    /**
     * The signed-in user of the sign-in service, or null.
     */
    default UserAccount getCurrentUser() {
        return com.google.firebase.auth.FirebaseAuth.getInstance().d();
    }

    /**
     * The onboarding began: the app remembers that it was started.
     */
    default void onReady() {
        // Written with apply, so the flag is stored asynchronously and the caller doesn't wait on
        // disk.
        getSharedPreferences("languages_preferences", 0).edit().putBoolean("pref_onboarding_started", true).apply();
    }

    // Activity.getApplication (the app object the helpers flag, e.g. adsAllowed).
    android.app.Application getApplication();

    /**
     * The signed-in user's id, or null (Context's own getUserId is the device user's number).
     */
    default String getSignedInUserId() {
        UserAccount user = getCurrentUser();
        return user != null ? user.getUid() : null;
    }

    /**
     * The analytics the activity logs its events to.
     */
    default com.google.firebase.analytics.FirebaseAnalytics getAnalytics() {
        return com.google.firebase.analytics.FirebaseAnalytics.getInstance(getApplication());
    }

    /**
     * Makes the activity's analytics ready before an event is logged (the referral's REFEREE).
     */
    default void initAnalytics() {
        // Only fetches the analytics instance for the application and drops the result.
        getAnalytics();
    }

    /**
     * Logs an analytics event of the activity ("Share App", "Share and Earn").
     */
    default void logEvent(String event) {
        // Logs with no parameters and under the name exactly as given, unlike trackEvent, which
        // rewrites the name.
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(getApplication()).logEvent(event, null);
    }

    /**
     * Hides the busy indicator shown over the activity while the store works; the activities
     * here show none, so there is nothing to hide unless one overrides this.
     */
    default void hideProgress() {
    }

    /**
     * Locks the activity while a step of a screen runs, or unlocks it (BaseActivity keeps it).
     */
    void setLocked(boolean locked);

    /**
     * The course the user learns now.
     */
    default int currentCourse() {
        return AppUtils.getCourseId((android.content.Context) this);
    }

    /**
     * Logs an event of the screen by its name ("Share and Earn" goes in as share_and_earn).
     */
    default void trackEvent(String name) {
        // The name is trimmed, lowercased with the root locale so the device's language can't
        // change the letters, and its spaces become underscores, so " Share App " becomes
        // share_app; an empty bundle goes along as the parameters.
        com.google.firebase.analytics.FirebaseAnalytics.getInstance((android.content.Context) this)
                .logEvent(name.trim().toLowerCase(java.util.Locale.ROOT).replace(' ', '_'), new android.os.Bundle());
    }
}
