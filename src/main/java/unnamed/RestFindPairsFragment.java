package unnamed;

/**
 * The rest screen of the find-pairs round, opened after a passed round (DismissCallback kind 0)
 * with its cards ("list"); its action holder keeps the action it runs.
 */
public class RestFindPairsFragment extends BaseFragment {
    public ActionHolder actionHolder;

    /**
     * The round starts again: the rest screen goes and the held action (a Runnable) runs.
     */
    public void restartGame() {
        AppUtils.removeFragment(getActivity(), this);
        if (actionHolder != null && actionHolder.target instanceof Runnable) {
            ((Runnable) actionHolder.target).run();
        }
    }
}
