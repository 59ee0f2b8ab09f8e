/*
 * Adds a goal value and a changed flag to BaseFragment3's behaviour.
 */
package unnamed;

/**
 * The screen where the user picks a daily goal: the goal picked, and whether it was confirmed
 * (changed).
 */
public class GoalFragment extends BaseFragment3 {
    public int goal;
    public boolean goalChanged;
}
