/*
 * Stand-in for Firebase Performance's TraceMetric message (com.google.firebase.perf.v1), with
 * the obfuscated member names the code uses: a trace's name, start, duration, counters, sub-traces,
 * attributes (N) and sessions (y adds them). O starts its builder (TraceMetricBuilder).
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TraceMetricMessage {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final LinkedHashMap<String, Long> counters = new LinkedHashMap<>();
    public final ArrayList<TraceMetricMessage> subtraces = new ArrayList<>();
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    public final ArrayList<PerfSessionMessage> sessions = new ArrayList<>();

    public static TraceMetricBuilder O() {
        return new TraceMetricBuilder();
    }

    public Map<String, String> N() {
        return attributes;
    }

    public void y(List sessions) {
        this.sessions.addAll(sessions);
    }
}
