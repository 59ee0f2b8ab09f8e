/*
 * Stand-in for the Facebook SDK's ProfileManager (com.facebook), which the build does not take in:
 * it keeps the current profile in memory (save would also write it to the SDK's cache).
 */
package unnamed;

public final class ProfileRegistry {
    public static final ProfileRegistry shared = new ProfileRegistry();

    public UserProfile currentProfile;

    public ProfileRegistry getManager() {
        return this;
    }

    public void setCurrentProfile(UserProfile profile, boolean save) {
        // save is not read and no change broadcast is sent, unlike the Facebook SDK's
        // ProfileManager, which notifies profile trackers when the profile changes.
        currentProfile = profile;
    }
}
