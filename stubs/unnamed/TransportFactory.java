/*
 * Stand-in for datatransport's TransportFactory (not served by Maven Central): makes the named
 * transports of one destination.
 */
package unnamed;

public final class TransportFactory {
    public final String destination;

    public TransportFactory(String destination) {
        this.destination = destination;
    }

    public EventTransport getTransport(String name, ProtoEncoding encoding, MapFunction transformer) {
        return new EventTransport(name, encoding, transformer);
    }
}
