/*
 * An abstract BaseFragment holding the onboarding text view, the container it is fitted to and the
 * dispatcher, all left for subclasses to assign.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A screen with the onboarding panel's text (OnboardingFragment): the text view, the area the
 * text is fitted to and the dispatcher its steps drive the panel with.
 */
public abstract class HintHolder extends BaseFragment {
    public TextView input;
    public View container;
    public OnboardingDispatcher dispatcher;
}
