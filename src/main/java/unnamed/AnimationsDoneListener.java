/*
 * Runs when the RecyclerView's item animations finish: it clears the updater's posted flag, then
 * calls its owner's refresh. runner.context must be a RecyclerUpdater.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list's animations are over: the refresh that waited for them runs (TaskRunner 8).
 */
public final class AnimationsDoneListener implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    public final TaskRunner runner;

    public AnimationsDoneListener(TaskRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onAnimationsFinished() {
        RecyclerUpdater updater = (RecyclerUpdater) runner.context;
        // The flag is cleared first, so it is already false by the time refresh runs.
        updater.posted = false;
        updater.owner.refresh();
    }
}
