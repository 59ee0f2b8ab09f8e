/*
 * A posted step that moves the picture game's animation loop forward. When a picture's animation
 * has had its turn, the step stops that drawable and has the fragment start the sequence for the
 * next position. Positions wrap around the game data, so the pictures play in a cycle until the
 * fragment is destroyed.
 */
package unnamed;

import android.view.View;

import com.norvotix.widgets.linearLayout.imageView.ImageViewer;

/**
 * A step of the find-the-picture game's animations; kind 0: the picture at position has played,
 * so it stops and the next one (after the last, the first) plays.
 */
public final class FindImageAnimationStep implements Runnable {
    public final FindImageFragment fragment;
    public final int position;
    public final int duration;
    public final ImageViewer image;
    public final View rootView;
    public final byte kind;

    public FindImageAnimationStep(FindImageFragment fragment, int position, int duration, ImageViewer image, View rootView, byte kind) {
        this.fragment = fragment;
        this.position = position;
        this.duration = duration;
        this.image = image;
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // A step posted before the fragment was destroyed may still run, and returning
                // here ends the cycle without touching any views.
                if (fragment.destroyed) {
                    return;
                }
                if (image.getAnimationDrawable() != null) {
                    image.getAnimationDrawable().stop();
                }
                // With 4 entries, position 3 gives next 4, which wraps to 0.
                int next = position + 1;
                if (next >= fragment.gameData.size()) {
                    next = 0;
                }
                fragment.playAnimationSequence(rootView, next);
                break;
            }
            default:
                // Only kind 0 is handled, so a step built with any other kind throws when it runs.
                throw new IllegalStateException("no animation step of kind " + kind);
        }
    }
}
