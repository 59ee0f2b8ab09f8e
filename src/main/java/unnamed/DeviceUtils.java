package unnamed;

import android.content.Context;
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

    /**
     * Whether a referral is refused for this device's user: it is already counted as referred
     * (refer_user_id "referred", as the sync stores it), so it is not counted again.
     */
    public static boolean isDenied(Context context) {
        return "referred".equals(context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getString("refer_user_id", "not_referred"));
    }
}
