/*
 * Runs as a Runnable: it casts the handler's target to the splash activity and resumes startup,
 * passing true only for kind 0.
 */
package unnamed;

import com.norvotix.activities.SplashActivity;

/**
 * The splash goes on with the startup once the remote settings were fetched (kind 1) or their
 * fetch was cancelled (kind 0); the handler's target is the splash.
 */
public final class SplashTask implements Runnable {
    public final MultiActionHandler2 handler;
    public final byte kind;

    public SplashTask(MultiActionHandler2 handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        SplashActivity splash = (SplashActivity) handler.target;
        // A finishing splash is skipped, so startup does not resume on an activity that is being
        // torn down.
        if (!splash.isFinishing()) {
            splash.continueStartup(kind == 0);
        }
    }
}
