/*
 * Each entry keeps the value with its put time from elapsedRealtime, which wall-clock changes do
 * not move. An expired entry is removed only when get finds it.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;

/**
 * Values that count only for ttlMillis after they were put.
 */
public class TimedCache {
    public final long ttlMillis;
    public final HashMap<Object, Object[]> entries = new HashMap<>();

    public TimedCache(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    public synchronized void put(Object key, Object value) {
        entries.put(key, new Object[]{value, SystemClock.elapsedRealtime()});
    }

    public synchronized Object get(Object key) {
        Object[] entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        // With a ttl of 1000 and a put at 5000, get at 6000 still returns the value; at 6001 the
        // entry is removed.
        if (SystemClock.elapsedRealtime() - (Long) entry[1] > ttlMillis) {
            entries.remove(key);
            return null;
        }
        return entry[0];
    }
}
