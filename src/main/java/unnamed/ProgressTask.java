/*
 * Sets up and starts the challenge screen's loading task for every kind, since all kinds share one
 * branch.
 */
package unnamed;

/**
 * Kind 0: the screen shows its loading dialog while the daily challenge's words download.
 */
public final class ProgressTask implements Runnable {
    public final ChallengeScreen screen;
    public final GcTask task;
    public final byte kind;

    public ProgressTask(ChallengeScreen screen, GcTask task, byte kind) {
        this.screen = screen;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            default: {
                // A task passed in is reused; otherwise a new GcTask of kind 22 is made.
                GcTask loading = task != null ? task : new GcTask((byte) 22);
                // Stored on the screen even when no activity is attached, so the screen holds the
                // task either way.
                screen.gcTask = loading;
                if (screen.getActivity() != null) {
                    // Started only while the screen is attached to an activity.
                    loading.start(screen.getActivity(), 200L);
                }
                break;
            }
        }
    }
}
