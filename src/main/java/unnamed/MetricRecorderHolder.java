/*
 * Pairs the counter instruments for subchannel disconnections, open connections and failed
 * connection attempts with the MetricRecorder their values go to. The instruments are static and
 * shared by every holder; only the recorder differs between holders.
 */
package unnamed;

/**
 * A subchannel's connection metrics and where they are recorded.
 */
public final class MetricRecorderHolder {
    public static final MetricInstrument disconnectionsCounter = new MetricInstrument("grpc.subchannel.disconnections");
    public static final MetricInstrument openConnectionsCounter = new MetricInstrument("grpc.subchannel.open_connections");
    public static final MetricInstrument failedAttemptsCounter = new MetricInstrument("grpc.subchannel.connection_attempts_failed");

    public final MetricRecorder recorder;

    public MetricRecorderHolder(MetricRecorder recorder) {
        this.recorder = recorder;
    }
}
