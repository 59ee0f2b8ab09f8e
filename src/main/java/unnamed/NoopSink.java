/*
 * Shared single instance of a SinkBase subclass adding no members.
 */
package unnamed;

public final class NoopSink extends SinkBase {
    public static final NoopSink INSTANCE = new NoopSink();
}
