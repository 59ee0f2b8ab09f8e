package unnamed;

import android.os.Build;

public abstract class DeviceUtils {

    /**
     * True only for Amazon devices with model AFTM or AFTB; fixed at class load.
     */
    public static final boolean isFireTv;

    static {
        boolean amazon = "Amazon".equals(Build.MANUFACTURER);
        boolean firetv = amazon && ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL));
        isFireTv = firetv;
    }
}
