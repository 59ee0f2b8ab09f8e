/*
 * A single callback; either argument and the result may be null, as its nullable types allow.
 */
package unnamed

import android.view.View

/** Told the insets that reach a view (a bottom sheet's container); returns the insets to pass on. */
interface SystemInsetsListener {
    fun onApplyWindowInsets(v: View?, insets: SystemInsets?): SystemInsets?
}
