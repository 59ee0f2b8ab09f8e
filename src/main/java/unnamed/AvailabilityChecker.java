/*
 * Checks the installed Google Play services package's versionCode against a minimum, through one
 * shared instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether Google Play services are on the device at a version: 0 yes, 1 missing, 2 too old.
 */
public final class AvailabilityChecker {
    public static final AvailabilityChecker INSTANCE = new AvailabilityChecker();
    /**
     * Refers to the same object as INSTANCE.
     */
    public static final Object DEFAULT = INSTANCE;

    public int checkAvailability(Context context, int minVersion) {
        try {
            // A missing package throws NameNotFoundException, which gives result 1.
            int version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            // Meeting the minimum exactly counts as available; installed 100 against minimum 200
            // gives 2.
            return version >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
