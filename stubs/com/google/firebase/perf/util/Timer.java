/*
 * Stand-in for Firebase Performance's Timer (com.google.firebase.perf.util), which no registry
 * serves: a moment (a: microseconds since the epoch) and the time from it to another (c).
 */
package com.google.firebase.perf.util;

public final class Timer {
    public final long a;
    public final long nanos;

    public Timer() {
        this.a = System.currentTimeMillis() * 1000L;
        this.nanos = System.nanoTime();
    }

    /**
     * Microseconds from this moment to end.
     */
    public long c(Timer end) {
        return (end.nanos - nanos) / 1000L;
    }
}
