/*
 * Receives the next-step click with the dialog's root view.
 */
package unnamed

import android.view.View

/**
 * The next button of a dialog of steps (OfferStepsDialog): the view is the dialog's root.
 */
interface ViewClickHandler {
    fun onNextClick(view: View)
}
