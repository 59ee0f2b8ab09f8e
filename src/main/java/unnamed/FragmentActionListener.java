/*
 * A confirmation callback for ProgressFragment. Yes starts the level downloads through
 * startDownloads, and no shows the fragment's download error. When the fragment has no activity,
 * neither happens.
 */
package unnamed;

/**
 * Kind 29: the answer to ProgressFragment's question about downloading on mobile data. Yes
 * starts the downloads; no shows the failure, with its retry.
 */
public final class FragmentActionListener implements ConfirmListener {
    public final Object target;
    public final byte kind;

    public FragmentActionListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfirmed(boolean confirmed) {
        ProgressFragment fragment = (ProgressFragment) target;
        // With no activity the answer is dropped, so nothing touches the fragment's views.
        if (fragment.getActivity() == null) {
            return;
        }
        if (confirmed) {
            startDownloads(fragment);
        } else {
            fragment.showDownloadError();
        }
    }

    /**
     * Starts the fragment's downloads and shows its bar as active (placement modes 2 and 4 have
     * no bar).
     */
    public static void startDownloads(ProgressFragment fragment) {
        fragment.startLevelDownloads();
        // Modes 2 and 4 still start the downloads, but their bar, style and retry view are left
        // alone.
        if (fragment.downloadMode != 2 && fragment.downloadMode != 4) {
            // The tag is the progress key plus "_bar", so the key "lvl3" gives "lvl3_bar".
            fragment.progressBar.setTag(fragment.progressKey + "_bar");
            fragment.setActiveProgressStyle();
            fragment.retryView.setVisibility(android.view.View.GONE);
        }
    }
}
