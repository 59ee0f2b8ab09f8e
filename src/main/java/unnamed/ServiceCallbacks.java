package unnamed;

import android.content.Intent;

/**
 * What a started service does once a piece of its work is done.
 */
public interface ServiceCallbacks {
    /**
     * Stops the service if startId is its latest start; true if it stopped.
     */
    boolean stopForStartId(int startId);

    /**
     * Releases the wake lock that the intent's sender took for it.
     */
    void completeWakefulIntent(Intent intent);
}
