/*
 * Stand-in for Play Core's in-app update manager (AppUpdateManager), which no registry serves,
 * under the name the code uses: it keeps the install state listeners in its registry and tells
 * them the states of an update while the registry receives them. The store offers no update
 * unless a test's own call does (updateOffered); a flexible update of one it offers is downloaded
 * at once (states 2, downloading, and 11, downloaded), and completeUpdate only records that the
 * user asked to install.
 */
package unnamed;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.zza;

public final class Settings2 {
    public final ListenerRegistry registry = new ListenerRegistry();
    public boolean installRequested;

    /**
     * There is no unregisterListener, which Play Core's AppUpdateManager has, so a registered
     * listener stays for the manager's life.
     */
    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        synchronized (registry) {
            registry.logger.info("registerListener");
            registry.listeners.add(listener);
            registry.updateReceiverState();
        }
    }

    public void onStateUpdate(zza state) {
        if (!registry.receiving) {
            return;
        }
        for (Object listener : registry.listeners) {
            ((InstallStateUpdatedListener) listener).onInstallStateUpdated(state);
        }
    }

    public static boolean updateOffered;

    public boolean isUpdateAvailable() {
        return updateOffered;
    }

    public void startFlexibleUpdate() {
        onStateUpdate(new zza(2));
        onStateUpdate(new zza(11));
    }

    public void completeUpdate() {
        installRequested = true;
    }
}
