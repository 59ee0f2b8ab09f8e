/*
 * Reacts to app-update install state changes for the main activity. When the reported state code
 * is 11, it marks the update as ready, shows the prompt and unregisters itself from the update
 * manager's registry, so this path runs once. Every other code is ignored.
 */
package unnamed;

import com.norvotix.activities.MainActivity;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.zza;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onInstallStateUpdated(zza state) {
        MainActivity mainActivity;
        switch (state.a) {
            case 11:
                mainActivity = this.activity;
                mainActivity.updateReady = true;
                mainActivity.showUpdateReadyPrompt();
                Settings2 settings2 = this.activity.updateManager;
                // Holds the manager's lock and then the registry's while the listener is removed
                // and the receiver state is refreshed.
                synchronized (settings2) {
                    ListenerRegistry registry = settings2.registry;
                    synchronized (registry) {
                        registry.logger.info("unregisterListener");
                        registry.listeners.remove(this);
                        registry.updateReceiverState();
                    }
                }
                return;
            default:
                return;
        }
    }

}
