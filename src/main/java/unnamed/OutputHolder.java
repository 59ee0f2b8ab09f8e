/*
 * Wraps one camera output configuration, which is fixed at construction.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

/**
 * A camera output as configured.
 */
public final class OutputHolder {
    public final OutputConfiguration configuration;

    public OutputHolder(OutputConfiguration configuration) {
        this.configuration = configuration;
    }
}
