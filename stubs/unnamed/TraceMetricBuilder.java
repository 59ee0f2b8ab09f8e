/*
 * Stand-in for the builder of Firebase Performance's TraceMetric (TraceMetricMessage), with the obfuscated member
 * names the code uses: t name, r start, s duration, q a counter, p a sub-trace; l readies the message
 * for a change (b is the message built), j gives it.
 */
package unnamed;

public final class TraceMetricBuilder {
    public final TraceMetricMessage b = new TraceMetricMessage();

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

    public void p(TraceMetricMessage subtrace) {
        b.subtraces.add(subtrace);
    }

    /**
     * Empty here: changes after j() still alter the message j() returned, unlike a protobuf
     * builder, which copies first.
     */
    public void l() {
    }

    public Object j() {
        return b;
    }
}
