/*
 * Holds a gating step's mode, the screen the flow came from, and two flags that start false and
 * are set as the step advances.
 */
package unnamed;

/**
 * An onboarding step that asks for something before the flow goes on: notifications (mode 2) or
 * a purchase (source the screen the flow came from: 11 and 13 the settings). started once the
 * step began; permissionRequested once the system was asked.
 */
public class OnboardingPermissionFragment extends BaseFragment3 {
    public int mode;
    public int source;
    public boolean started;
    public boolean permissionRequested;
}
