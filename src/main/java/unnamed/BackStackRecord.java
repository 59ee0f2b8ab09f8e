package unnamed;

/**
 * A fragment transaction of a game session.
 */
public class BackStackRecord extends g30 {

    public BackStackRecord(BackStackHolder holder) {
        super(holder);
    }

    public void setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        k(enter, exit, popEnter, popExit);
    }
}
