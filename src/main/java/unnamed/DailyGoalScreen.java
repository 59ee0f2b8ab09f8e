package unnamed;

/**
 * The daily goal popup (tag "DailyGoal"), opened over the main activity with its launch source
 * in the "openFrom" argument.
 */
public class DailyGoalScreen extends ChallengeScreen {
}
