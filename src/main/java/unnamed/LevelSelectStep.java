/*
 * An onboarding step fragment that keeps the index of the chosen entry.
 */
package unnamed;

/**
 * The onboarding step where the user picks a level (selectedIndex into the level catalogue).
 */
public class LevelSelectStep extends BaseFragment3 {
    public int selectedIndex;
}
