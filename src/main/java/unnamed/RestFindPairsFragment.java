/*
 * Holds the rest-screen state of the find-pairs round: the grid size and its cards, the card
 * turned first, and a flag for the pause while two cards that don't match turn back. getItemSize
 * fits square cards into the measured container, and restartGame removes this screen before
 * running the held action.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * The rest screen of the find-pairs round, opened after a passed round (DismissCallback kind 0)
 * with its cards ("list"); its action holder keeps the action it runs.
 */
public class RestFindPairsFragment extends BaseFragment {
    public ActionHolder actionHolder;
    public LayoutInflater inflater;
    // cards per row and rows of the grid; items holds the cards (ImageTransformData) row by row
    public int[] matrixSize;
    public ArrayList<Object> items = new ArrayList<>();
    // the card turned first of two (PairClickListener), and while two that are no pair turn back
    public PairClickListener openCard;
    public boolean turning;

    /**
     * The side of a square card that lets the whole grid fit the laid-out container.
     */
    public int getItemSize(LinearLayout container) {
        // Taking the smaller of the two fits keeps the grid inside both dimensions: a 600x900
        // container with a 3x4 grid gives min(200, 225) = 200. The container must be measured
        // first, because before layout both sizes are 0.
        return Math.min(container.getMeasuredWidth() / matrixSize[0], container.getMeasuredHeight() / matrixSize[1]);
    }

    /**
     * The round starts again: the rest screen goes and the held action (a Runnable) runs.
     */
    public void restartGame() {
        // The screen is always removed; a null holder or a target that is not a Runnable stops
        // after that.
        AppUtils.removeFragment(getActivity(), this);
        if (actionHolder != null && actionHolder.target instanceof Runnable) {
            ((Runnable) actionHolder.target).run();
        }
    }
}
