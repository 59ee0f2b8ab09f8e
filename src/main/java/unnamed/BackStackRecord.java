/*
 * Thin layer over FragmentTransactionWrapper whose named methods forward to its short-named ones.
 */
package unnamed;

/**
 * A fragment transaction of a game session.
 */
public class BackStackRecord extends FragmentTransactionWrapper {

    public BackStackRecord(BackStackHolder holder) {
        super(holder);
    }

    public void setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        k(enter, exit, popEnter, popExit);
    }

    /**
     * Replaces what shows in container id with fragment under tag (op 1: the usual replace).
     */
    public void replace(int id, androidx.fragment.app.Fragment fragment, String tag, int op) {
        j(id, fragment, tag);
    }

    /**
     * Commits the transaction, on the back stack when addToBackStack (so that back undoes it) or
     * off it.
     */
    public int commit(boolean addToBackStack) {
        // addToBackStack has to run before e commits the transaction; the entry gets no name, so
        // back undoes it by position.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        return e(false);
    }
}
