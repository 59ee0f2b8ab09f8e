package unnamed;

import android.animation.ObjectAnimator;

import com.norvotix.widgets.CustomProgressBar;

/**
 * Kind 1: moves a dashboard card's progress bar from one value to another (out of 1000).
 */
public final class ProgressRunnable implements Runnable {
    public final Object target;
    public final int from;
    public final int to;
    public final byte kind;

    public ProgressRunnable(CustomProgressBar progressBar, int from, int to, byte kind) {
        this.target = progressBar;
        this.from = from;
        this.to = to;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
            default:
                CustomProgressBar progressBar = (CustomProgressBar) target;
                ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", from, to);
                animator.setInterpolator(new EaseInterpolator((byte) 1));
                animator.setDuration(progressBar.getResources().getInteger(android.R.integer.config_longAnimTime));
                animator.start();
                return;
        }
    }
}
