/*
 * Stand-in for Play Core's in-app update manager (AppUpdateManager), which no registry serves,
 * under the name the code uses: it keeps the install state listeners in its registry and tells
 * them the states of an update while the registry receives them. The stand-in itself offers no
 * update; a state reaches the listeners only from a test's own call (onStateUpdate), and
 * completeUpdate only records that the user asked to install.
 */
package unnamed;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.zza;

public final class Settings2 {
    public final ListenerRegistry registry = new ListenerRegistry();
    public boolean installRequested;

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

    public void completeUpdate() {
        installRequested = true;
    }
}
