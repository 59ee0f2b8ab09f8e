/*
 * Called once a sign-in's cloud sync ends, with whether it failed.
 */
package unnamed;

/**
 * Told when the cloud sync of a sign-in ends.
 */
public interface SyncCallback {
    void notifyFinished(boolean failed);
}
