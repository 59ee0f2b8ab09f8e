/*
 * Writes a StatsSnapshot's alpha, translation and scale back onto a view, so a view captured
 * earlier can be reset to that look before the animator runs.
 */
package unnamed;

import android.view.View;

/**
 * Puts a view where its transition starts, before the transition's animator runs.
 */
public final class StatsTransition {

    /**
     * root takes the start state; the end state (to) stays with the animator that runs next.
     */
    public static void apply(View root, StatsSnapshot from, Object to) {
        root.setAlpha(from.alpha);
        root.setTranslationX(from.translationX);
        root.setTranslationY(from.translationY);
        root.setScaleX(from.scaleX);
        root.setScaleY(from.scaleY);
    }
}
