/*
 * Keeps app measurement configs in a Buffer3 cache and passes the runtime on to
 * MeasurementComponent.
 */
package unnamed;

/**
 * The stored measurement configs of apps, in a bounded cache.
 */
public class ConfigStore extends MeasurementComponent {
    public final Buffer3 cache = new Buffer3();

    public ConfigStore(Object runtime) {
        super(runtime);
    }
}
