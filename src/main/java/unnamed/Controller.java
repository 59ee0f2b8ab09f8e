/*
 * A touch listener attached to each item. On press it records the view's start position and the
 * finger's offset, and marks the item as selected in poz1 or poz2 by side. On move the view
 * follows the finger at that same offset. On release or cancel it restores the opacity and calls
 * drop. drop looks for a view in the other row that checkForMatch accepts, puts its index in the
 * other side's poz field and lets checkMatch judge the pair; otherwise it clears this side's
 * selection and slides the view back. Nothing happens while the fragment has no host activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags an item of the matching board (side 1 the top row, 2 the bottom one; position its slot).
 * A press selects it, a move carries it, and a release over an item of the other row checks the
 * pair; an item not dropped on a pair goes back to where it was.
 */
public final class Controller implements View.OnTouchListener {
    public final MatchFragment fragment;
    public final int side;
    public final int position;
    public float offsetX;
    public float offsetY;
    public float startX;
    public float startY;
    // set once the item is dragged; an item dropped on a pair without it was moved there by the
    // hint or by the game showing a pair, so that pair counts as shown
    public boolean moved;

    public Controller(MatchFragment fragment, int side, int position) {
        this.fragment = fragment;
        this.side = side;
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so no drag starts without a host.
        if (fragment.hostActivity == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = view.getX();
                startY = view.getY();
                // The offset between the finger in screen pixels and the view's parent-relative
                // position. With the view at x 100 and the finger at raw x 130 the offset is 30,
                // so the item does not jump under the finger.
                offsetX = event.getRawX() - startX;
                offsetY = event.getRawY() - startY;
                moved = false;
                // Brought to the front so it is drawn over the other items; alpha 0.8 marks it as
                // dragged until it is released.
                view.bringToFront();
                view.setAlpha(0.8f);
                if (side == 1) {
                    fragment.poz1 = position;
                } else {
                    fragment.poz2 = position;
                }
                // Consuming the press is what makes the move and release events reach this
                // listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                // The offset taken at press absorbs the gap between screen and parent coordinates.
                // With offset 30, a finger at raw x 200 puts the view at x 170.
                view.setX(event.getRawX() - offsetX);
                view.setY(event.getRawY() - offsetY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1.0f);
                // A cancel never looks for a pair, so the item simply goes back.
                drop(view, event.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return false;
        }
    }

    /**
     * Checks the pair with the first item of the other row under view; without one (or when the
     * pair is wrong) view goes back to its place.
     */
    public void drop(View view, boolean released) {
        int target = -1;
        if (released) {
            // A side 1 item is matched against the bottom row; any other side is matched against
            // the top row.
            java.util.ArrayList<Integer> others = side == 1 ? fragment.listItemsBottom : fragment.listItemsTop;
            // The loop condition stops at the first index accepted.
            for (int i = 0; i < others.size() && target == -1; i++) {
                // Slots holding -1 are skipped, and no view there is compared.
                if (others.get(i) == -1) {
                    continue;
                }
                View other = side == 1 ? fragment.findBottomView(fragment.antLayoutDrag, i) : fragment.findTopView(fragment.antLayoutDrag, i);
                // The dragged view itself is excluded, and checkForMatch decides for each other
                // view.
                if (other != null && other != view && fragment.checkForMatch(view, other)) {
                    target = i;
                }
            }
        }
        // With no pair found, this side's selection is cleared and the hint flag is reset before
        // the item slides back to its press position in 200 ms.
        if (target == -1) {
            if (side == 1) {
                fragment.poz1 = -1;
            } else {
                fragment.poz2 = -1;
            }
            fragment.hinding = false;
            view.animate().x(startX).y(startY).setDuration(200L).start();
            return;
        }
        if (side == 1) {
            // The found index goes to the other side's slot, so poz1 always names the top item and
            // poz2 the bottom one.
            fragment.poz2 = target;
        } else {
            fragment.poz1 = target;
        }
        // Saved before checkMatch, so the check below uses this pair's top slot whatever
        // checkMatch does to poz1.
        int top = fragment.poz1;
        // moved false counts as hinted even when the hint flag is off, as for a plain tap on an
        // item already lying on its pair.
        boolean hinted = fragment.hinding || !moved;
        // Reset before checkMatch, so the flag never carries over to the next drop.
        fragment.hinding = false;
        fragment.checkMatch(false, hinted);
        // a wrong pair stays on the board: the dragged item goes back
        if (top >= 0 && top < fragment.listItemsTop.size() && fragment.listItemsTop.get(top) != -1) {
            // Reached only when top is in range and its slot still holds an item after checkMatch;
            // otherwise the view stays where it was dropped.
            view.animate().x(startX).y(startY).setDuration(200L).start();
        }
    }
}
