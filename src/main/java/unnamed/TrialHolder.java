/*
 * Base fragment that gives subclasses a trialOffer field, null until something sets it.
 */
package unnamed;

/**
 * A screen that offers the free trial (trialOffer).
 */
public class TrialHolder extends BaseFragment {
    public TrialOffer trialOffer;
}
