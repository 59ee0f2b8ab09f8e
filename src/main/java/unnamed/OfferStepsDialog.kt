/*
 * Activity base that counts the tour step from 1 and fills a page's description and Lottie
 * animation. The lines are joined one per row, so ["a", "b"] becomes "a\nb".
 */
package unnamed

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.norvotix.indonesian.R
import com.norvotix.widgets.textview.TextViewCustom

/**
 * The tour of what the daily gift unlocks, one step a page (favourites, hands-free, all levels);
 * its next button (a ViewClickHandler, KeyClickAction) moves step on and closes it after the last.
 */
open class OfferStepsDialog : BaseActivity() {
    var step = 1

    /**
     * Shows a step in the root view: its lines under the title and its animation (an asset).
     */
    fun showStep(root: View, lines: ArrayList<String>, animation: String) {
        (root.findViewById<View>(R.id.descriptionTxt) as TextViewCustom).text = lines.joinToString("\n")
        // A missing animation view is skipped, unlike the description view above, which the
        // non-null cast requires to exist.
        val animationView = root.findViewById<LottieAnimationView>(R.id.animationView)
        if (animationView != null) {
            // setAnimation with a String loads that asset by name, and playback then starts.
            animationView.setAnimation(animation)
            animationView.playAnimation()
        }
    }
}
