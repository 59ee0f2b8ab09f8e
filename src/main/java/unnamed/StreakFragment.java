/*
 * Holds the screen's month, its loaded StreakState and its scroll view. StreakRunnable or
 * StreakScrollListener sets clubShown, so the panel fades in at most once.
 */
package unnamed;

/**
 * A screen of the learner's streak in a month (year, month): its state (StreakState).
 */
public class StreakFragment extends BaseFragment {
    public int year;
    public int month;
    public StreakState streakState;
    // The scrolling part of the screen, and whether its streak club panel (streakClubContainer)
    // was brought into view (TaggedDispatcher kind 25).
    public android.view.View scrollContainer;
    public boolean clubShown;
}
