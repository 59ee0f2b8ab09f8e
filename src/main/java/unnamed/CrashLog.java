/*
 * A process-wide, lazily created ring of the last 64 log lines, each prefixed with its time in ms.
 * Every method locks on the instance, so lines written from different threads never interleave.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayDeque;

/**
 * Breadcrumbs for crash reports: the latest lines logged, kept in memory (the crash reporter
 * itself is an outside service).
 */
public final class CrashLog {
    public static final int MAX_LINES = 64;
    private static CrashLog instance;
    public final ArrayDeque<String> lines = new ArrayDeque<>();

    /**
     * Synchronized on the class, so two threads can never create two instances.
     */
    public static synchronized CrashLog getInstance() {
        if (instance == null) {
            instance = new CrashLog();
        }
        return instance;
    }

    /**
     * Keeps a line logged at time (ms, as its writer counts them).
     */
    public synchronized void add(long time, String message) {
        // At capacity the oldest line is dropped before appending, so the deque never exceeds
        // MAX_LINES; the 65th line pushes out the first.
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(time + " " + message);
    }

    /**
     * Works like add, but is timed by the current clock and also echoed to logcat.
     */
    public synchronized void log(String message) {
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(System.currentTimeMillis() + " " + message);
        Log.d("CrashLog", message);
    }
}
