/*
 * Shared state of a drag game that is played in a fixed order, tracked by currentIndex, with a
 * count of drops and a finished flag.
 */
package unnamed;

/**
 * The drag game of DragTouchListener mode 2: the item tagged currentIndex (or one the game
 * accepts in its place) goes next; items can be placed one after another.
 */
public abstract class ChoiceDragFragment extends DragGameFragment {
    public boolean isFinished;
    public int currentIndex;
    public int dropAttempts;
}
