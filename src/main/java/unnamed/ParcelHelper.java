/*
 * Keeps the present-value marker and forwards writes to the value's own writeToParcel. A null
 * value throws at the call.
 */
package unnamed;

/**
 * Parcel markers: MARKER precedes a value that is present.
 */
public final class ParcelHelper {
    public static final int MARKER = 1;

    private ParcelHelper() {
    }

    // Writes value into parcel (its own writeToParcel, with flags).
    public static void writeToParcel(android.os.Parcelable value, android.os.Parcel parcel, int flags) {
        value.writeToParcel(parcel, flags);
    }
}
