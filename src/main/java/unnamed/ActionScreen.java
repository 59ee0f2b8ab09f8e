/*
 * Subclasses supply performAction for their own codes. finish removes the screen through a
 * transaction on the parent fragment manager, and does nothing when the fragment is not added.
 */
package unnamed;

/**
 * A screen that its buttons close (finish).
 */
public abstract class ActionScreen extends BaseFragment {
    /**
     * The screen's own action of code action (TaskRunner2 kind 9 asks for action 29); each screen
     * has its own.
     */
    public abstract void performAction(int action);

    /**
     * The screen goes from its host; allowStateLoss also after the host saved its state.
     */
    public void finish(boolean allowStateLoss) {
        // getParentFragmentManager throws IllegalStateException for a fragment that is not
        // attached, so this check keeps finish harmless on a screen that has already gone.
        if (isAdded()) {
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getParentFragmentManager());
            transaction.i(this);
            transaction.e(allowStateLoss);
        }
    }
}
