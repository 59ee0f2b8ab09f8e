/*
 * Stand-in for CameraX's LargeJpegImageQuirk (androidx.camera.core.internal.compat.quirk); the
 * camera library is not part of the build: the device models whose JPEGs carry padding (a), and
 * whether this device is one of the other kinds (b).
 */
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class LargeJpegImageQuirk {
    public static final Set<String> a = new HashSet<>(Arrays.asList("SM-A520W", "SM-A720F", "SM-G920F", "SM-G930F", "SM-G935F", "SM-N920F"));

    public static boolean b() {
        return "vivo".equalsIgnoreCase(Build.BRAND) && Build.MODEL.toUpperCase(Locale.US).startsWith("VIVO 1");
    }
}
