/*
 * Base for onboarding screens: it sets its state to 1 once the view exists and to 0 as the view is
 * destroyed, and it can fade out a label while changing a layout's drawables.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.norvotix.widgets.textview.TextViewCustom;

public abstract class BaseOnboardingFragment extends BaseFragment {
    @Override
    public void onDestroyView() {
        // The state is reset before the superclass destroys the view.
        updateState(0);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.state = 1;
    }

    public final void hideLayoutWithAnimation(LinearLayout linearLayout, TextViewCustom textViewCustom, int i) {
        // Does nothing without a layout, or while the activity is missing or finishing.
        if (linearLayout == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (textViewCustom != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(400L);
            // The label fades over 400 ms after a 250 ms wait, and fillAfter keeps it at zero
            // alpha afterwards.
            alphaAnimation.setStartOffset(250L);
            alphaAnimation.setFillAfter(true);
            textViewCustom.startAnimation(alphaAnimation);
        }
        // Mode 1 animates the drawables over 500, mode 2 swaps them at once, and any other mode
        // leaves the layout as it is.
        if (i == 1) {
            AppPrefs.animateDrawables(getActivity(), linearLayout, 2131230928, 2131230932, 2131230929, 500);
        } else if (i == 2) {
            AppPrefs.swapDrawables(2131230928, 2131230932, 0, getActivity(), linearLayout);
        }
    }
}
