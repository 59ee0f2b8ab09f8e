/*
 * Only state, no logic: canDrag starts true so the first drag may begin, isFinished starts false,
 * and correctTag and wrongPlacements start at 0.
 */
package unnamed;

/**
 * The drag game of DragTouchListener mode 0: the items go to their places one at a time, in the
 * order of correctTag; after a placement, no drag starts until canDrag is set again.
 */
public abstract class SingleDragFragment extends DragGameFragment {
    public boolean isFinished;
    public boolean canDrag = true;
    public int correctTag;
    public int wrongPlacements;
}
