/*
 * Adds to DeviceUtils a counter and an optional reloader. Each refresh counts up even when no
 * reloader is set, then runs the reloader if there is one.
 */
package unnamed;

/**
 * What a listener built for the sync holds besides its context (the referral listener of
 * TaggedDispatcher takes one in the place of its DeviceUtils).
 */
public class ResultHolder extends DeviceUtils {

    // The results shown; refresh asks for them again (ActionDispatcher kind 22).
    public Runnable reloader;
    public int refreshCount;

    public void refresh() {
        refreshCount++;
        if (reloader != null) {
            reloader.run();
        }
    }
}
