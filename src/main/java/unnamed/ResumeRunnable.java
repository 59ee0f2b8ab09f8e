/*
 * When run, refreshes a SyncFragment's progress area and transfer button, and does nothing while
 * the fragment has no context or no progress model.
 */
package unnamed;

/**
 * Kind 10: the transfer screen is back: its progress shows only while a transfer runs, and the
 * transfer button follows the rows picked.
 */
public final class ResumeRunnable implements Runnable {
    public final SyncFragment fragment;
    public final byte kind;

    public ResumeRunnable(SyncFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.getContext() == null || fragment.progressModel == null) {
            return;
        }
        if (fragment.progressContainer != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the progress area takes no space while no
            // transfer runs.
            fragment.progressContainer.setVisibility(fragment.progressModel.inProgress ? 0 : 8);
        }
        // The button is updated even when the progress container is missing.
        fragment.updateTransferButton();
    }
}
