/*
 * A static helper for normalizing country codes.
 */
package unnamed;

import java.util.Locale;

/**
 * Country codes.
 */
public final class CountryUtils {
    private CountryUtils() {
    }

    /**
     * The code in upper case, as the estimates' tables key it.
     */
    public static String normalize(String country) {
        // Locale.US keeps the upper-casing independent of the device locale (for instance the
        // Turkish dotted i). A null country throws.
        return country.toUpperCase(Locale.US);
    }
}
