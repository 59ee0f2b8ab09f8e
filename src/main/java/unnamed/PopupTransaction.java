/*
 * Transaction subclass that gives readable names to the inherited methods k, f and e. Each passes
 * its arguments through unchanged, and commitTransaction returns whatever e returns.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment transaction of the popups over a screen (see FragmentTransactionWrapper).
 */
public class PopupTransaction extends FragmentTransactionWrapper {
    public PopupTransaction(BackStackHolder holder) {
        super(holder);
    }

    public void setAnimations(int enter, int exit, int popEnter, int popExit) {
        k(enter, exit, popEnter, popExit);
    }

    public void addFragment(int id, Fragment fragment, String tag, int op) {
        f(id, fragment, tag, op);
    }

    public int commitTransaction(boolean allowStateLoss) {
        return e(allowStateLoss);
    }
}
