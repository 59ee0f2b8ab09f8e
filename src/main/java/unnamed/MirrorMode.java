/*
 * Wraps a camera output's mirror mode value, and logs a warning when a requested mode cannot be
 * applied because the device needs Android 13 for it.
 */
package unnamed;

/**
 * How a camera output is mirrored (value as OutputConfiguration takes it; 0 none).
 */
public final class MirrorMode {
    public final byte value;

    public MirrorMode(byte value) {
        this.value = value;
    }

    /**
     * The device's Android version cannot mirror outputs.
     */
    public static void warnUnsupported(byte mode) {
        android.util.Log.w("MirrorMode", "Mirror mode " + mode + " needs Android 13");
    }
}
