/*
 * One Runnable serves several jobs, chosen by kind. The constructor used decides what target is,
 * and run casts it to match, so each kind must come with the matching target type. The fragment
 * cases look views up by id or tag and do nothing once the fragment's view is gone. Kind 1 with a
 * non-Fragment target falls through to the default branch and animates a CustomProgressBar.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.CustomProgressBar;
import com.norvotix.widgets.MediaContainerView;

/**
 * Kind 1: moves a dashboard card's progress bar from one value to another (out of 1000).
 * Kind 15: the percent of a transfer (see its constructor).
 * For the waiting screen of a download (ProgressFragment, an androidx Fragment as target): kind
 * 0 lets its progress bar move (the bar starts disabled), kind 1 shows its waiting picture.
 */
public final class ProgressRunnable implements Runnable {
    public final Object target;
    public final int from;
    public final int to;
    public final byte kind;

    /**
     * The progress bar form, for kind 1 or any kind without its own case: it animates from to to.
     */
    public ProgressRunnable(CustomProgressBar progressBar, int from, int to, byte kind) {
        this.target = progressBar;
        this.from = from;
        this.to = to;
        this.kind = kind;
    }

    /**
     * The fragment form, for kinds 0 and 1; from and to are set to 0, and those cases never read
     * them.
     */
    public ProgressRunnable(Object fragment, byte kind) {
        this.target = fragment;
        this.from = 0;
        this.to = 0;
        this.kind = kind;
    }

    /**
     * Kind 15: shows a transfer's percent on the transfer screen's progress bar and its text (the
     * views tagged "transferProgressTag" and "transferProgressCountTag").
     */
    public ProgressRunnable(Fragment fragment, int percent, byte kind) {
        this.target = fragment;
        // The percent goes into both fields; run reads to.
        this.from = percent;
        this.to = percent;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                // No view means the screen is gone, so nothing is updated.
                View view = ((Fragment) target).getView();
                if (view == null) {
                    return;
                }
                View bar = view.findViewWithTag("transferProgressTag");
                // Tags match by equality; a view that is absent or of another type is skipped.
                if (bar instanceof android.widget.ProgressBar) {
                    ((android.widget.ProgressBar) bar).setProgress(to);
                }
                View text = view.findViewWithTag("transferProgressCountTag");
                // Example: percent 42 shows the text "42%".
                if (text instanceof android.widget.TextView) {
                    ((android.widget.TextView) text).setText(to + "%");
                }
                return;
            }
            case 0: {
                View view = ((Fragment) target).getView();
                // the screen may be gone when this runs
                if (view != null) {
                    view.findViewById(R.id.wait_progress_download).setEnabled(true);
                }
                return;
            }
            case 1:
                // With a CustomProgressBar target, this case falls through to default.
                if (target instanceof Fragment) {
                    View view = ((Fragment) target).getView();
                    if (view != null) {
                        ((MediaContainerView) view.findViewById(R.id.mediaView)).showImage(R.drawable.download_wait_image);
                    }
                    return;
                }
            default:
                CustomProgressBar progressBar = (CustomProgressBar) target;
                // The animator drives the bar through its "progress" property. Easing kind 1
                // shapes the motion, and the platform's long animation time sets its length.
                ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", from, to);
                animator.setInterpolator(new EaseInterpolator((byte) 1));
                animator.setDuration(progressBar.getResources().getInteger(android.R.integer.config_longAnimTime));
                animator.start();
                return;
        }
    }
}
