/*
 * Gives the wrapper's one-letter methods longer names. Each pair (setCustomAnimations and
 * setAnimations, addFragment and addOperation, commitTransaction and commit) calls the same
 * method, so both names of a pair act alike.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A fragment transaction under the names the merged classes call it by (see FragmentTransactionWrapper).
 */
public class FragmentTransaction extends FragmentTransactionWrapper {

    public FragmentTransaction(BackStackHolder holder) {
        super(holder);
    }

    public FragmentTransaction(FragmentManager manager) {
        super(manager);
    }

    public void setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        k(enter, exit, popEnter, popExit);
    }

    public void setAnimations(int enter, int exit, int popEnter, int popExit) {
        k(enter, exit, popEnter, popExit);
    }

    public void addFragment(int id, Fragment fragment, String tag, int op) {
        f(id, fragment, tag, op);
    }

    /**
     * Returns what the androidx commit returns: the back stack entry's id, or a negative number
     * when the transaction was not added to the back stack.
     */
    public int commitTransaction(boolean allowStateLoss) {
        return e(allowStateLoss);
    }

    public void addOperation(int id, Fragment fragment, String tag, int op) {
        f(id, fragment, tag, op);
    }

    public int commit(boolean allowStateLoss) {
        return e(allowStateLoss);
    }
}
