/*
 * Runs one step chosen by kind. Kinds 25 and 27 do not touch a vocabulary screen: 25 closes a
 * subchannel's old transport, and 27 runs its target. Every other kind needs a
 * VocabularyFragmentBase that still has a context and whose activityRef holds an AbstractActivity.
 * Kinds 0, 2 and 6 set highlightedItem or schedule the next advance from the sound's duration, and
 * together they chain the playing of words.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;

/**
 * The vocabulary's delayed steps (target its VocabularyFragmentBase), by kind: 0 the first sound
 * was heard, 1 the screen is set up, 2 the next word (manual playing), 3 and 4 the pager moves to
 * pageIndex after a word was hidden, 5 the screen is back, 6 the second sound, 7 hands-free
 * playback goes on after a page change, 19 the screen closes; 27 (target an ActionRunnable5) the
 * transfer screen's check runs again.
 */
public final class FragmentTask implements Runnable {
    public final Object target;
    public final byte kind;

    public FragmentTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 25) {
            // a subchannel's connection to an address that went away closes (TaskRunner 1)
            InternalSubchannel subchannel = (InternalSubchannel) ((TaskRunner) target).context;
            subchannel.shutdownHandle = null;
            subchannel.shutdownTransport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
            subchannel.shutdownTransport = null;
            return;
        }
        if (kind == 27) {
            // the transfer screen's step (ActionRunnable5) checks the transfer again
            ((Runnable) target).run();
            return;
        }
        // Every kind other than 25 and 27 casts the target here, so a target of another type
        // throws ClassCastException.
        VocabularyFragmentBase fragment = (VocabularyFragmentBase) target;
        // A screen that is no longer attached has no context; the step is then dropped before
        // activityRef is read.
        if (fragment.getContext() == null) {
            return;
        }
        AbstractActivity activity = (AbstractActivity) fragment.activityRef.get();
        switch (kind) {
            case 0:
                // the word was heard at speedA; the second step or the advance remains
                fragment.highlightedItem = 1;
                return;
            case 1:
                // outside hands-free the first word played while the screen was set up
                if (!fragment.handsFree && fragment.highlightedItem < 0) {
                    fragment.highlightedItem = 1;
                }
                fragment.showOptionsView();
                return;
            case 2:
                // Advances only while the activity still plays, so a pause between posting and
                // running stops the chain.
                if (activity.playing) {
                    fragment.nextPage();
                    // the page change plays the new word (the page listener); its advance follows
                    if (activity.playing && fragment.pageIndex < fragment.words.size()) {
                        fragment.highlightedItem = 1;
                        fragment.scheduleAdvance(fragment.contextHelper.getSoundDuration(fragment.words.get(fragment.pageIndex).soundId, fragment.gameType, fragment.speedA));
                    }
                }
                return;
            case 3:
            case 4:
                // With a null pager, or with pageIndex at or past the item count (4 of 4, say),
                // the pager stays where it is.
                if (fragment.pager != null && fragment.pageIndex < fragment.pager.getAdapter().getItemCount()) {
                    fragment.pager.setCurrentItem(fragment.pageIndex, true);
                }
                return;
            case 5:
                // In hands-free mode, the wake lock and the notification follow whether the user
                // paused; otherwise the options are shown again.
                if (fragment.handsFree) {
                    fragment.updateWakeLock();
                    fragment.updateNotification(fragment.pausedByUser);
                } else {
                    fragment.showOptionsView();
                }
                return;
            case 6:
                // Plays the same word again at speedB with no delay (0L), then schedules the
                // advance after that sound's duration.
                if (fragment.pageIndex < fragment.words.size()) {
                    WordItem word = fragment.words.get(fragment.pageIndex);
                    ((wpActivity) activity).playSound(word.type, fragment.speedB, word.soundId, 0L);
                    fragment.scheduleAdvance(fragment.contextHelper.getSoundDuration(word.soundId, fragment.gameType, fragment.speedB));
                }
                return;
            case 7:
                // Resumes only while the screen is alive, the user has not paused and the activity
                // still plays; the options view is removed before the timer restarts.
                if (!fragment.destroyed && !fragment.pausedByUser && activity.playing) {
                    fragment.removeOptionsView(-1);
                    fragment.startTimer();
                }
                return;
            // Any unknown kind falls through to closing: playback is marked stopped in memory and
            // in preferences, the notification with id 576 is cancelled, and the game closes
            // unless the activity is already finishing.
            case 19:
            default:
                activity.playing = false;
                AppPreferences.setPlaybackRunning(activity, false);
                NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancel(576);
                }
                if (!activity.isFinishing()) {
                    activity.closeGame();
                }
        }
    }
}
