/*
 * Looks up one camera characteristic by its key.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Reads a camera's characteristics.
 */
public interface CharacteristicsSource {
    Object get(CameraCharacteristics.Key key);
}
