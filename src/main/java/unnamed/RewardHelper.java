/*
 * Adds a game's easy and smart hints together as one amount; 2 easy and 3 smart add 5.
 */
package unnamed;

/**
 * Gives the user the hints a game earned.
 */
public final class RewardHelper {
    /**
     * Easy and smart hints both go to the current course's hints earned since the last sync.
     */
    public static void grant(int easyHints, HostActivity2 activity, int smartHints) {
        // Nothing happens when there is no activity or the sum is zero or less.
        if (activity != null && easyHints + smartHints > 0) {
            AppPreferences.addHintsTemp(AppPrefs.getCourseId(activity), activity, easyHints + smartHints);
        }
    }
}
