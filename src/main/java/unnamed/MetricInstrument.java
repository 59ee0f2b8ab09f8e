/*
 * Names a counter; MetricRecorder keys the values it stores by this name.
 */
package unnamed;

/**
 * A counter that a MetricRecorder keeps values of, by name.
 */
public final class MetricInstrument {
    public final String name;

    public MetricInstrument(String name) {
        this.name = name;
    }
}
