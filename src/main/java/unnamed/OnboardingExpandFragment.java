/*
 * Onboarding step that holds its top and bottom expandable layouts without opening either itself.
 */
package unnamed;

import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;

/**
 * An onboarding step whose two parts open out once it shows (TaskRunner2 kind 13).
 */
public class OnboardingExpandFragment extends BaseFragment3 {
    public ExpandableRelativeLayout topLayout;
    public ExpandableRelativeLayout bottomLayout;
}
