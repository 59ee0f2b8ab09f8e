// Stand-in for CameraX's DeviceQuirks (obfuscated members): a the quirks of this device; b(type) gives
// the quirk of that type or null. The app has no camera screen: the list holds what is added.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CameraDeviceQuirks {
    public static final Quirks a = new Quirks();

    public static final class Quirks {
        public final List<Object> list = new ArrayList<>();

        public Object b(Class<?> type) {
            for (Object quirk : list) {
                if (type.isInstance(quirk)) {
                    return quirk;
                }
            }
            return null;
        }
    }
}
