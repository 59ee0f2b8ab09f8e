package unnamed;

import android.view.View;

/**
 * An onboarding step, shown by the onboarding screen (OnboardingFragment) in its step container,
 * below its panel.
 */
public class BaseFragment3 extends BaseFragment {

    /**
     * The user came back to this step from a later one: the step sets its panel up again (the
     * steps override this and redraw without animating their titles).
     */
    public void onBackPressed() {
        resetState();
    }

    /**
     * The step's title, typed into the panel, is read out for accessibility.
     */
    public void announceTitle(String title) {
        View view = getView();
        if (view != null) {
            view.announceForAccessibility(title);
        }
    }

    public void showTitle(String title) {
        announceTitle(title);
    }

    /**
     * A step shown again after it slid out (going on moves its view away): its view comes back in
     * place, fully shown.
     */
    public void resetState() {
        View view = getView();
        if (view != null) {
            view.animate().cancel();
            view.setTranslationX(0.0f);
            view.setAlpha(1.0f);
        }
    }

    public void resetScreen() {
        resetState();
    }

    /**
     * The step's view is back in the container: it shows in place.
     */
    public void attach() {
        resetState();
    }

    // The key the step is remembered as seen under.
    public String screenKey;

    // The onboarding screen's dispatcher, which moves between the steps (the steps reach it under
    // these three names).
    public OnboardingDispatcher dispatcher;
    public OnboardingDispatcher panel;
    public OnboardingDispatcher overlay;

    /**
     * The onboarding screen hands the step its dispatcher (OnboardingFragment.onAttachFragment).
     */
    public void attach(OnboardingDispatcher dispatcher) {
        this.dispatcher = this.panel = this.overlay = dispatcher;
    }
}
