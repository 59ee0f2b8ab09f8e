/*
 * Exposes the wrapper's i and e under the names remove and commit, passing arguments and results
 * through unchanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment transaction under the name TaggedHolder's password reset uses.
 */
public class TransactionRecord extends FragmentTransactionWrapper {
    public TransactionRecord(BackStackHolder holder) {
        super(holder);
    }

    public void remove(Fragment fragment) {
        i(fragment);
    }

    public int commit(boolean allowStateLoss) {
        return e(allowStateLoss);
    }
}
