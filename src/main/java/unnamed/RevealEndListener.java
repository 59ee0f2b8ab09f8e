/*
 * Ends a picture's shrink animation: the picture takes its selected state from marked, then a 300
 * ms circular reveal grows it back.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;

import com.norvotix.widgets.linearLayout.imageView.ImageViewer;

/**
 * The mark of a picture has shrunk away: it shows its new state (selected while marked) and grows
 * back from the same corner.
 */
public final class RevealEndListener extends AnimatorListenerAdapter {
    public final ImageViewer imageViewer;
    public final ImageView imageView;
    public final boolean marked;
    public final int centerX;
    public final int radius;

    public RevealEndListener(ImageViewer imageViewer, ImageView imageView, boolean marked, int centerX, int radius) {
        this.imageViewer = imageViewer;
        this.imageView = imageView;
        this.marked = marked;
        this.centerX = centerX;
        this.radius = radius;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Set before the attach check, so a detached picture still ends in the right state when it
        // comes back.
        imageView.setSelected(marked);
        if (!imageView.isAttachedToWindow()) {
            // The platform throws when a circular reveal starts on a detached view, so no growth
            // animation runs then.
            return;
        }
        Animator reveal = ViewAnimationUtils.createCircularReveal(imageView, centerX, 0, 0f, radius);
        reveal.setDuration(300);
        reveal.start();
    }
}
