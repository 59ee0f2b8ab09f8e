/*
 * Wraps one profile value; warnUnsupported only logs a warning and changes nothing.
 */
package unnamed;

/**
 * The dynamic range profile of a camera output (value as OutputConfiguration takes it; 1
 * standard).
 */
public final class DynamicRange {
    public final long value;

    public DynamicRange(long value) {
        this.value = value;
    }

    /**
     * The device's Android version cannot set the profile.
     */
    public static void warnUnsupported(long profile) {
        // Logged at warning level under the tag DynamicRange, with the profile number in the
        // message.
        android.util.Log.w("DynamicRange", "Dynamic range profile " + profile + " needs Android 13");
    }
}
