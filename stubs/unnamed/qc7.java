/*
 * Stand-in for the builder of Firebase Performance's TraceMetric (tc7), under the obfuscated name
 * the code uses: t name, r start, s duration, q a counter, p a sub-trace; l readies the message
 * for a change (b is the message built), j gives it.
 */
package unnamed;

public final class qc7 {
    public final tc7 b = new tc7();

    public void t(String name) {
        b.name = name;
    }

    public void r(long clientStartTimeUs) {
        b.clientStartTimeUs = clientStartTimeUs;
    }

    public void s(long durationUs) {
        b.durationUs = durationUs;
    }

    public void q(long count, String name) {
        b.counters.put(name, count);
    }

    public void p(tc7 subtrace) {
        b.subtraces.add(subtrace);
    }

    public void l() {
    }

    public Object j() {
        return b;
    }
}
