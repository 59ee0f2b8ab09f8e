/*
 * Stand-in for Firebase Performance's TraceMetric message (com.google.firebase.perf.v1), under
 * the obfuscated name the code uses: a trace's name, start, duration, counters, sub-traces,
 * attributes (N) and sessions (y adds them). O starts its builder (qc7).
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class tc7 {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final LinkedHashMap<String, Long> counters = new LinkedHashMap<>();
    public final ArrayList<tc7> subtraces = new ArrayList<>();
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    public final ArrayList<aa5> sessions = new ArrayList<>();

    public static qc7 O() {
        return new qc7();
    }

    public Map<String, String> N() {
        return attributes;
    }

    public void y(List sessions) {
        this.sessions.addAll(sessions);
    }
}
