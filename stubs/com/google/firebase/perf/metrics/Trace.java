/*
 * Stand-in for a Firebase Performance trace (com.google.firebase.perf.metrics.Trace), which no
 * registry serves. It measures the time between start and stop locally and reports nothing.
 */
package com.google.firebase.perf.metrics;

public class Trace {
    public final String name;
    public long startNanos;
    public long stopNanos;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startNanos = System.nanoTime();
        stopNanos = 0L;
    }

    public void stop() {
        if (stopNanos == 0L) {
            stopNanos = System.nanoTime();
        }
    }
}
