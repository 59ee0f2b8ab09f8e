/*
 * A single country check that compares a given ISO code with the device's, ignoring case.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Checks of the country a purchase is made from.
 */
object RegionChecks {
    /**
     * The country the network answer gives (ISO code) must be the device's own: its SIM's, else
     * its mobile network's, else its locale's country.
     */
    @JvmStatic
    fun isSupportedCountry(context: Context, country: String?): Boolean {
        // Null or empty input is rejected before any device lookup.
        if (country == null || country.isEmpty()) {
            return false
        }
        // A missing service or empty values fall through to the locale. For example, an empty SIM
        // country with network "us" matches "US", since case is ignored.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        var deviceCountry: String? = telephony?.simCountryIso
        if (deviceCountry.isNullOrEmpty()) {
            deviceCountry = telephony?.networkCountryIso
        }
        if (deviceCountry.isNullOrEmpty()) {
            deviceCountry = Locale.getDefault().country
        }
        return country.equals(deviceCountry, ignoreCase = true)
    }
}
