/*
 * Gives readable names to FragmentTransactionWrapper's one-letter methods and forwards each call
 * with its arguments unchanged. It adds no state, and both constructors go straight to the
 * wrapper. commit and submit both call e with the same flag, so they behave identically.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A fragment transaction under the names the screens call it by (see FragmentTransactionWrapper).
 */
public class ScreenTransaction extends FragmentTransactionWrapper {

    public ScreenTransaction(BackStackHolder holder) {
        super(holder);
    }

    public ScreenTransaction(FragmentManager manager) {
        super(manager);
    }

    public void setAnimations(int enter, int exit, int popEnter, int popExit) {
        k(enter, exit, popEnter, popExit);
    }

    public void replace(int id, Fragment fragment, String tag) {
        j(id, fragment, tag);
    }

    public int commit(boolean allowStateLoss) {
        return e(allowStateLoss);
    }

    public void addFragment(int id, Fragment fragment, String tag, int op) {
        f(id, fragment, tag, op);
    }

    public int submit(boolean allowStateLoss) {
        return e(allowStateLoss);
    }
}
