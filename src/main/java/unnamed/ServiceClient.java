/*
 * Decides for each request whether to run it now or hold it. enqueue runs a task at once while
 * connected and queues it otherwise. handleDisconnect switches to queueing, and reconnect switches
 * back and replays what was held. The client starts connected, so nothing is queued before the
 * first disconnect. It also keeps the minimum version and the wall-clock time the service was last
 * used.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The client of the measurement service: requests are queued, and sent while it is connected (no
 * remote service is had here: the local one takes them at once).
 */
public class ServiceClient extends MeasurementComponent {
    public final LinkedList<Runnable> queue = new LinkedList<>();
    public final ArrayList<AppRequest> sent = new ArrayList<>();
    public boolean remoteService;
    public boolean connected = true;
    public ComponentName disconnectedFrom;

    public ServiceClient(Object runtime) {
        super(runtime);
    }

    public boolean usesRemoteService() {
        return remoteService;
    }

    public AppRequest buildRequest(boolean immediate) {
        return new AppRequest(immediate);
    }

    public void enqueue(Runnable task) {
        if (connected) {
            task.run();
        } else {
            queue.add(task);
        }
    }

    public void handleDisconnect(ComponentName name) {
        connected = false;
        // The component name stays recorded until the next reconnect clears it.
        disconnectedFrom = name;
    }

    /**
     * Connects again: the queued requests go out.
     */
    public void reconnect() {
        connected = true;
        disconnectedFrom = null;
        // Held tasks run in the order they were queued, oldest first; for example, A and then B
        // queued while disconnected run as A, B. A task enqueued during this loop sees connected
        // already true and runs at once.
        while (!queue.isEmpty()) {
            queue.removeFirst().run();
        }
    }

    // The lowest version of Play services the client works with.
    public int minApkVersion;

    public int getMinApkVersion() {
        return minApkVersion;
    }

    // The measurement service while connected (none is had here).
    public MeasurementService service;
    public long lastServiceUseMillis;

    /**
     * Notes that the service was used just now (an idle connection is dropped after a while).
     */
    public void markServiceUsed() {
        // This uses wall-clock milliseconds, so the value follows any change to the device clock.
        lastServiceUseMillis = System.currentTimeMillis();
    }
}
