/*
 * Counts holds on a lock: each acquire adds a count and an end time, which release or
 * releaseExpired take away, and isHeld is true while a count remains. All state is read and
 * changed under lock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

/**
 * A counted wake lock: each acquire is a hold until its end time; the lock is held while a hold is.
 * Holds past their time are dropped (releaseExpired), and a timed-out lock is released (ActionRunnable
 * kind 10).
 */
public class WakeLockWrapper {
    public final Object lock = new Object();
    public final String tag;
    public int refCount;
    /**
     * End times in elapsedRealtime ms, in acquire order, so index 0 is the oldest hold.
     */
    public final ArrayList<Long> holdEnds = new ArrayList<>();

    public WakeLockWrapper(String tag) {
        this.tag = tag;
    }

    public void acquire(long timeoutMillis) {
        synchronized (lock) {
            refCount++;
            // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes;
            // acquire(5000) at 1000 gives end 6000.
            holdEnds.add(SystemClock.elapsedRealtime() + timeoutMillis);
        }
    }

    public boolean isHeld() {
        synchronized (lock) {
            return refCount > 0;
        }
    }

    public void releaseExpired() {
        synchronized (lock) {
            long now = SystemClock.elapsedRealtime();
            // Walking backwards keeps the indices still to visit valid while entries are removed.
            for (int i = holdEnds.size() - 1; i >= 0; i--) {
                if (holdEnds.get(i) <= now) {
                    holdEnds.remove(i);
                    refCount = Math.max(0, refCount - 1);
                }
            }
        }
    }

    public void release() {
        synchronized (lock) {
            if (refCount > 0) {
                refCount--;
                if (!holdEnds.isEmpty()) {
                    holdEnds.remove(0);
                }
            }
            if (refCount == 0) {
                holdEnds.clear();
            }
        }
    }
}
