/*
 * run branches on kind, and every kind takes the kind 0 path. Under the AppPrefs class lock it
 * updates the per-user count of active days, decides whether the invite is due and stores that in
 * end_game_invite_session. If the invite is due, it queues screen 35 on the UI thread.
 */
package unnamed;

import android.content.SharedPreferences;

import com.norvotix.indonesian.R;

/**
 * Kind 0, at the end of an alphabet session: counts today as an active day for the invite screen
 * (35), and queues that screen once enough active days passed since it last showed. It works
 * under the AppPrefs lock, which the session waits for before it opens its next screen.
 */
public final class ThreadStarter extends Thread {
    public final Object target;
    public final byte kind;

    public ThreadStarter(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            default: {
                final BaseGameActivity activity = (BaseGameActivity) target;
                boolean showInvite;
                synchronized (AppPrefs.class) {
                    SharedPreferences preferences = AppPreferences.getLanguagesPreferences(activity);
                    if (preferences == null) {
                        return;
                    }
                    String uid = AppPreferences.getCurrentUserDb(activity);
                    int today = AppUtils.getCurrentDay();
                    int activeDays = preferences.getInt("end_game_invite_active_days_" + uid, 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    // A day counts once: a second session on the same day leaves activeDays and
                    // the stored day unchanged.
                    if (preferences.getInt("end_game_invite_last_active_day_" + uid, -1) != today) {
                        activeDays++;
                        editor.putInt("end_game_invite_active_days_" + uid, activeDays);
                        editor.putInt("end_game_invite_last_active_day_" + uid, today);
                    }
                    int lastShown = preferences.getInt("end_game_invite_last_show_active_day_" + uid, 0);
                    // Example with a threshold of 3: lastShown is 2 and activeDays is 4, last
                    // counted yesterday. Today makes it 5, and 5 - 2 = 3, so the invite shows.
                    // lastShown is not changed here.
                    showInvite = activeDays - lastShown >= activity.getResources().getInteger(R.integer.end_game_invite_days);
                    // The flag is written every time, so a session that is not due clears an
                    // earlier true.
                    editor.putBoolean("end_game_invite_session", showInvite);
                    editor.apply();
                }
                if (showInvite) {
                    activity.runOnUiThread(() -> {
                        // The check and the add run on the UI thread, and 35 is never queued
                        // twice.
                        if (activity.pendingScreens != null && !activity.pendingScreens.contains(35)) {
                            activity.pendingScreens.add(35);
                        }
                    });
                }
                break;
            }
        }
    }
}
