/*
 * Performs one deferred UI action for a PopupHost, chosen by a byte: 0 recreates the host's
 * activity if it is a DownloadCallback, 1 and 2 open the DailyGoal or PlayBackSpeed screen in the
 * popup menu container, and any other value calls refreshContent(true) on the host. The activity
 * is held weakly, so it may be gone when the runnable runs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

public final class PopupRunnable implements Runnable {
    public final byte action;
    public final PopupHost host;

    public PopupRunnable(PopupHost _host, byte action) {
        this.action = action;
        this.host = _host;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case (byte) 0:
                // get() returns null once the activity is collected, and null is never an instance
                // of DownloadCallback, so nothing happens then.
                if (this.host.activityWeakReference.get() instanceof DownloadCallback) {
                    ((DownloadCallback) this.host.activityWeakReference.get()).recreate();
                    return;
                }
                return;
            case (byte) 1:
                // Any exception, including the ClassCastException when the context is not a
                // MainActivity, is swallowed and the screen simply does not open.
                try {
                    if (this.host.getContext() != null) {
                        BackStackHolder supportFragmentManager = new BackStackHolder(((MainActivity) this.host.getContext()).getSupportFragmentManager());
                        supportFragmentManager.getClass();
                        FragmentTransactionWrapper fragmentTransaction = new FragmentTransactionWrapper(supportFragmentManager);
                        ChallengeScreen screen = new DailyGoalScreen();
                        Bundle bundle = new Bundle();
                        bundle.putInt("openFrom", 4);
                        screen.setArguments(bundle);
                        // Here the animations are read using the activity from the weak reference,
                        // whereas action 2 uses host.getContext(); both pass them to k followed by
                        // two zeros.
                        fragmentTransaction.k(AppPrefs.getEnterAnimation((Context) this.host.activityWeakReference.get()), AppPrefs.getExitAnimation((Context) this.host.activityWeakReference.get()), 0, 0);
                        fragmentTransaction.f(R.id.popup_menu_container, screen, "DailyGoal", 1);
                        fragmentTransaction.e(false);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case (byte) 2:
                try {
                    if (this.host.getContext() != null) {
                        // Same sequence as action 1, except that the arguments are set before the
                        // transaction wrapper is created and the tag is "PlayBackSpeed".
                        ChallengeScreen screen = new PlaybackSpeedScreen();
                        Bundle bundle = new Bundle();
                        bundle.putInt("openFrom", 4);
                        screen.setArguments(bundle);
                        BackStackHolder supportFragmentManager = new BackStackHolder(((MainActivity) this.host.getContext()).getSupportFragmentManager());
                        supportFragmentManager.getClass();
                        FragmentTransactionWrapper fragmentTransaction = new FragmentTransactionWrapper(supportFragmentManager);
                        fragmentTransaction.k(AppPrefs.getEnterAnimation(this.host.getContext()), AppPrefs.getExitAnimation(this.host.getContext()), 0, 0);
                        fragmentTransaction.f(R.id.popup_menu_container, screen, "PlayBackSpeed", 1);
                        fragmentTransaction.e(false);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                this.host.refreshContent(true);
                return;
        }
    }
}
