/*
 * Gives readable names to the wrapper's one-letter methods; each forwards its arguments unchanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment transaction of a screen's own pages (see FragmentTransactionWrapper).
 */
public class CustomTransaction extends FragmentTransactionWrapper {
    public CustomTransaction(BackStackHolder holder) {
        super(holder);
    }

    public void setAnimations(int enter, int exit, int popEnter, int popExit) {
        k(enter, exit, popEnter, popExit);
    }

    public void add(int id, Fragment fragment, String tag, int op) {
        f(id, fragment, tag, op);
    }

    /**
     * Passes the flag through and returns whatever int the wrapped method gives.
     */
    public int commit(boolean allowStateLoss) {
        return e(allowStateLoss);
    }
}
