package unnamed;

/**
 * The onboarding step that offers a purchase; a purchase made shows step 26.
 */
public class PurchaseStep extends BaseFragment3 {
}
