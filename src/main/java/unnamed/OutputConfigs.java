/*
 * Builds camera2 output configurations from an image format and size; the class is never
 * instantiated.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

/**
 * Camera outputs made before their surface exists.
 */
public final class OutputConfigs {
    private OutputConfigs() {
    }

    /**
     * An output of an image reader of format and size.
     */
    public static OutputConfiguration create(Integer format, Size size) {
        // format is unboxed, so null throws NullPointerException.
        return new OutputConfiguration(format, size);
    }
}
