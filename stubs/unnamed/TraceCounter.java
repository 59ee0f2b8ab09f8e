/*
 * Stand-in for Firebase Performance's Counter (com.google.firebase.perf.metrics), with the
 * obfuscated member names the code uses: a trace's counter, its name (a) and count (b).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TraceCounter {
    public final String a;
    public final AtomicLong b = new AtomicLong();

    public TraceCounter(String a) {
        this.a = a;
    }
}
