package unnamed;

/**
 * A screen of the learner's streak in a month (year, month): its state (StreakState).
 */
public class StreakFragment extends BaseFragment {
    public int year;
    public int month;
    public StreakState streakState;
}
