/*
 * Stand-in for a Firebase Performance trace (com.google.firebase.perf.metrics.Trace), which no
 * registry serves. It measures the time between start and stop locally and reports nothing.
 */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.PerfSessionInfo;
import unnamed.TraceCounter;

public class Trace {
    public final String name;
    public long startNanos;
    public long stopNanos;
    // Under the obfuscated names the metric builder reads (DelegatingCallback2 kind 19): the name
    // (d), the start and end moments (P, U), the counters by name (e), the sub-traces (A), the
    // sessions it ran in (g).
    public final String d;
    public Timer P;
    public Timer U;
    public final Map<String, TraceCounter> e = new LinkedHashMap<>();
    public final ArrayList A = new ArrayList();
    public final List<PerfSessionInfo> g = new ArrayList<>();
    public final Map<String, String> attributes = new LinkedHashMap<>();

    public Trace(String name) {
        this.name = name;
        this.d = name;
    }

    public void start() {
        // A second start restarts the timing here; Firebase's own Trace refuses to start a trace
        // that is already started.
        startNanos = System.nanoTime();
        stopNanos = 0L;
        P = new Timer();
        U = null;
    }

    public void stop() {
        if (stopNanos == 0L) {
            stopNanos = System.nanoTime();
            U = new Timer();
        }
    }

    public Map<String, String> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }
}
