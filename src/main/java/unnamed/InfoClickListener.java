/*
 * One object answers two callbacks. onConfirmed acts on its VocabularyFragmentBase target, while
 * onRelease uses only the tapped view's context.
 */
package unnamed;

/**
 * Kind 0: the answer to the question before leaving hands-free listening (target its
 * VocabularyFragmentBase): yes stops it and closes the words; no goes on playing, unless it was
 * paused before the question.
 */
public final class InfoClickListener implements ConfirmListener, TouchListener {
    public final Object target;
    public final byte kind;

    public InfoClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfirmed(boolean confirmed) {
        switch (kind) {
            case 0:
            default:
                VocabularyFragmentBase fragment = (VocabularyFragmentBase) target;
                // Cleared before either outcome, so the flag is false whichever answer came.
                fragment.showExitDialog = false;
                if (confirmed) {
                    fragment.stopAndClose(0);
                } else if (!fragment.pauseExitValue) {
                    fragment.startPlayback();
                }
        }
    }

    /**
     * Kind 3: the info button of the statistics' progress card (target its PerformanceAdapter)
     * says what the chart shows.
     */
    @Override
    public void onRelease(android.view.View view) {
        // Neither target nor kind is read here: the view's context both hosts the alert and
        // resolves its strings.
        android.content.Context context = view.getContext();
        new AlertDialogBuilder().show(context, context.getString(com.norvotix.indonesian.R.string.performance_progress_title),
                context.getString(com.norvotix.indonesian.R.string.performance_progress_info));
    }
}
