/*
 * Lets a CameraCharacteristics serve as a CharacteristicsSource. get passes each key straight
 * through, so a key the camera lacks yields null.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * What is known of a camera: its characteristics.
 */
public class CameraInfoData implements CharacteristicsSource {
    public final CameraCharacteristics characteristics;

    public CameraInfoData(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
