/*
 * Stand-in for datatransport's Transport (not served by Maven Central): nothing is uploaded; each
 * event is turned into its payload by the transformer and kept here, in memory.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EventTransport {
    public final String name;
    public final ProtoEncoding encoding;
    public final MapFunction transformer;
    public final List<Object> sent = new ArrayList<>();

    public EventTransport(String name, ProtoEncoding encoding, MapFunction transformer) {
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
    }

    public synchronized void send(Object event) {
        sent.add(transformer.apply(event));
    }
}
