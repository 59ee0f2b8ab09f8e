package unnamed;

import java.util.ArrayList;

/**
 * The onboarding step that offers the subscription: its products, and whether a restore of
 * purchases was already handled.
 */
public class SubscriptionFragment extends BaseFragment3 {
    public ArrayList products = new ArrayList();
    public boolean restoreHandled;
}
