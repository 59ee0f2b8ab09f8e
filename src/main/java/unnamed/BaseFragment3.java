package unnamed;

/**
 * An onboarding step.
 */
public class BaseFragment3 extends BaseFragment {
}
