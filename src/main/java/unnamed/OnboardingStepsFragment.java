/*
 * Holds the page selector that turns this paged step to a page.
 */
package unnamed;

/**
 * An onboarding step with pages; TaskRunner2 kind 24 turns it to page 8.
 */
public class OnboardingStepsFragment extends BaseFragment3 {
    public PageSelectionListener pager;
}
