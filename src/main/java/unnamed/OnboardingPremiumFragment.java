/*
 * Holds a premium step's mode and two flags, both false at creation, that track the purchase and
 * the permission wait.
 */
package unnamed;

/**
 * The onboarding step that offers premium: purchased once bought; in mode 2 the reminders are
 * set up after the purchase, once notifications may be shown (awaitingPermission while the
 * permission is asked).
 */
public class OnboardingPremiumFragment extends BaseFragment3 {
    public int mode;
    public boolean purchased;
    public boolean awaitingPermission;
}
