/*
 * Stand-in for Firebase Performance's Counter (com.google.firebase.perf.metrics), under the
 * obfuscated name the code uses: a trace's counter, its name (a) and count (b).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class qa1 {
    public final String a;
    public final AtomicLong b = new AtomicLong();

    public qa1(String a) {
        this.a = a;
    }
}
