/*
 * Copies the view's alpha, translation and scale once, in the constructor. Later changes to the
 * view don't reach the snapshot, and StatsTransition.apply writes these values back onto a view.
 */
package unnamed;

import android.view.View;

/**
 * How a view stands at one moment (alpha, translation, scale): where a transition starts from.
 */
public final class StatsSnapshot {
    public float alpha;
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;

    public StatsSnapshot(View view) {
        this.alpha = view.getAlpha();
        this.translationX = view.getTranslationX();
        this.translationY = view.getTranslationY();
        this.scaleX = view.getScaleX();
        this.scaleY = view.getScaleY();
    }
}
