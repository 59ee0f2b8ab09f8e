/*
 * Holds the page selector through which this pager step is turned.
 */
package unnamed;

/**
 * An onboarding step with pages; TaskRunner2 kind 23 turns it to page 6.
 */
public class OnboardingPagerFragment extends BaseFragment3 {
    public PageSelectionListener pager;
}
