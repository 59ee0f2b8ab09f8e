package unnamed;

/**
 * Parcel markers: MARKER precedes a value that is present.
 */
public final class ParcelHelper {
    public static final int MARKER = 1;

    private ParcelHelper() {
    }
}
