/*
 * A slide transition calls these hooks around its run, and each transition event receives the
 * TransitionInfo that describes it.
 */
package unnamed;

/**
 * Follows a slide transition: captures the start position, restores the translation, and hears
 * the transition's start, end and cancellation.
 */
public interface SlideCallback {
    void captureStart();

    void restoreTranslation();

    void clearPositionTag(TransitionInfo info);

    void onTransitionStart(TransitionInfo info);

    void onTransitionEnd(TransitionInfo info);

    void slideOut(TransitionInfo info);
}
