package unnamed;

/**
 * The onboarding step of the daily goal.
 */
public class GoalStep extends BaseFragment3 {
}
