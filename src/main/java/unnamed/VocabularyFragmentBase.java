/*
 * Pages through a list of words in a ViewPager2, plays each word's sound, and moves to the next
 * page either when the user taps or when a delay runs out. Normal mode posts one delayed advance
 * task per word, timed from the sound length plus a pause. Hands-free mode runs a PlaybackTimer
 * that can play each word at two speeds, keeps a partial wake lock, and shows a media-style
 * notification with previous, play or pause, stop and next actions. Hiding a word sets
 * pendingPageChange, and the word is taken out of the adapter once the pager settles in
 * onPageStateChanged. Playback state lives in shared fields such as pageIndex, highlightedItem,
 * the handler and task pairs and the words list: onViewCreated sets them up, onSaveInstanceState
 * stores them, and onDestroyView cancels every pending callback and the notification. Bus events
 * arrive only between onStart and onStop.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media.session.MediaButtonReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.lang.ref.Reference;
import java.util.ArrayList;

public class VocabularyFragmentBase extends PagerFragment
{
    /**
     * Created in onCreateView and set to null in onDestroyView; scheduleAdvance and startPlayback
     * use it for sound lengths per speed, and scheduleAdvance also uses it for the pause after a
     * sound.
     */
    public ContextHelper contextHelper;                                   // este pentru a calcula timpul de pauza

    /**
     * Set to pageIndex after a hidden word is removed in onPageStateChanged, reset to -1 when a
     * hands-free pass restarts, and kept across recreation through the saved state.
     */
    public int lastPageIndex;                                             // index-ul paginii see si a paginii dinaintea ei

    /**
     * Shown in onViewCreated only when the restored pageIndex is above 0, so the first page offers
     * no previous control.
     */
    public LinearLayout previousContainer;                                // containerul cu butonul de previous
    /**
     * Set to true when nextPage runs past the last word; saved and restored with the instance
     * state.
     */
    public boolean dontShowTutorial = false;

    /**
     * Holds the same list object as the inherited items field, not a copy. onViewCreated appends
     * either wordList or the saved parcelable list, the adapter is built over it, and event 8
     * appends restored hidden words to it.
     */
    public ArrayList<WordItem> words = items;                             // lista cu toate cuvintele, are aceleasi valori ca cea din activitate doar ca va putea sa le mai ascunda din lista

    //--------------------------------------- STUFF PENTRU HIDE

    public LinearLayout hiddenWordsBtn, hideContainer;                    // butonul cu cuvinte ascunse si containerul sau
    public ImageView playBtn;                                             // butonul de play
    public TextView hiddenCountText;                                      // textul din hidden container
    /**
     * While true, hiding a word in event 7 updates the hidden counts and stops there, with no page
     * change.
     */
    public boolean hiddenWordsVisible = false;
    /**
     * Set by pausePlayback and by event 7 while a hide is waiting. onPageStateChanged clears it
     * and takes the hidden word out once the pager reaches the idle state, and startPlayback
     * clears it.
     */
    public boolean pendingPageChange = false;                             // daca e true vrea sa faca schimbarea de pagina cand se termina apasarea
    public byte primaryMode;                                              // pentru handsfree (11 = viteza normala, 12 = viteza lenta)
    /**
     * Uses the same codes as primaryMode, but for the second play of a word; onViewCreated sets
     * both together.
     */
    public int secondaryMode;

    //--------------------------------------- STUFF PENTRU BUTOANE SOUND
    public ImageView normalSoundBtn, slowSoundBtn;
    public ImageView hintBtn;
    /**
     * isRtl comes from AppPrefs in onCreateView and flips the slide direction of the hidden-words
     * and play buttons. showOptions is set to true before the options view is attached, and to
     * false in onDestroyView and event 5.
     */
    public boolean optionsEnabled = true, isRtl, showOptions = true;

    /**
     * Read from slot 6 of the TimingConfig delay array in onCreateView and added to each delay
     * that scheduleAdvance posts.
     */
    public long pageDelayMs = 0L;                                         // pauza dintre pagini

    /**
     * The pager is built in onViewCreated and set to null in onDestroyView. Each handler and task
     * pair below is cleared before it is posted again, so at most one callback of each kind waits
     * at a time.
     */
    public ViewPager2 pager;
    public Handler advanceHandler;
    public FragmentTask advanceTask;
    public Handler stepHandler;
    public FragmentTask stepTask;
    public Handler hideHandler;
    public FragmentTask hideTask;
    /**
     * speedA is used for the first play of a word and speedB for the second; when they are equal,
     * each word is played once per step.
     */
    public int speedA, speedB;
    /**
     * Pause length in ms from the preferred pause seconds, never below 1000. For example, 0.4 s
     * gives 400, which is raised to 1000.
     */
    public long pauseDelayMs;
    /**
     * Starts at -1. Page changes in hands-free mode reset it to 0, and startPlayback plays the
     * word's first sound on 0, runs the second step on 1, and schedules nothing for any other
     * value.
     */
    public int highlightedItem = -1;
    public PowerManager.WakeLock wakeLock;
    /**
     * Elapsed-realtime stamp of the last wake-lock acquire, used to limit renewals.
     */
    public long wakeLockTime;
    /**
     * Once destroyed is true, startTimer, scheduleHide and updateWakeLock refuse to start timers
     * or hold the wake lock.
     */
    public boolean destroyed, timerRunning;
    public PlaybackTimer playbackTimer;
    public boolean pausedByUser = false, showExitDialog = false, pauseExitValue = false;
    /**
     * Number of passes left in hands-free mode; onListFinished restarts the list while it is above
     * 1. Looping sets it to 1000, and event 13 sets it to 1 so the current pass is the last.
     */
    public int repeatCount = 0;
    public boolean notificationActive = false;
    public NotificationManager notificationManager;
    public boolean skipSync = false;

    /**
     * Moves one page forward or, on the last page, ends the list. With 5 words, pageIndex 3
     * becomes 4, while pageIndex 4 runs removeOptionsView and onListFinished.
     */
    public final void nextPage()
    {
        if (pager != null && pager.getAdapter() != null && pageIndex < pager.getAdapter().getItemCount() - 1)
        {
            pager.getAdapter().getItemCount();
            // The flag is read before the page changes so the same value decides both the cancel
            // step and the follow-up after the move.
            boolean playbackRunning = AppPreferences.isPlaybackRunning(getActivity());
            if (handsFree && playbackRunning)
                cancelTimers();

            // pageIndex is advanced before setCurrentItem, so page-change callbacks already see
            // the new index.
            int index = ++pageIndex;
            boolean handsFreeActive = handsFree;
            if (handsFreeActive)
                highlightedItem = 0;

            // The scroll is smooth only outside hands-free mode; hands-free pages jump.
            pager.setCurrentItem(index, !handsFreeActive);

            if (handsFree)
            {
                if (playbackRunning)
                {
                    // While playing, scheduleHide restarts the 600 ms hide task and the method
                    // returns without touching the notification. When paused, only the
                    // notification is rebuilt, showing the play action.
                    scheduleHide();
                    return;
                }
                updateNotification(true);
            }
            return;
        }

        dontShowTutorial = true;
        removeOptionsView(-1);
        onListFinished();
    }

    /**
     * Mirror of nextPage for the backward direction, except that on page 0 it does nothing instead
     * of ending the list.
     */
    public final void previousPage()
    {
        if (pager != null && pager.getAdapter() != null && pageIndex > 0)
        {
            boolean playbackRunning = AppPreferences.isPlaybackRunning(getActivity());
            if (handsFree && playbackRunning)
                cancelTimers();

            int index = --pageIndex;
            boolean handsFreeActive = handsFree;
            if (handsFreeActive)
                highlightedItem = 0;

            pager.setCurrentItem(index, !handsFreeActive);

            if (handsFree)
            {
                if (playbackRunning)
                {
                    scheduleHide();
                    return;
                }
                updateNotification(true);
            }
        }
    }

    /**
     * Marks playback as running in the activity and in the preferences, then refreshes the wake
     * lock. Hands-free mode hands over to startTimer; otherwise the next step depends on
     * highlightedItem.
     */
    public final void startPlayback()
    {
        if (getContext() == null)
            return;

        pausedByUser = false;
        updatePlayButton(playBtn, 1);

        AbstractActivity activity = (wpActivity) activityRef.get();
        activity.playing = true;
        AppPreferences.setPlaybackRunning(activity, true);

        updateWakeLock();

        if (handsFree)
        {
            pendingPageChange = false;
            startTimer();
            return;
        }

        int item = highlightedItem;
        // Case 1 is the second step of a word. When the speeds differ, the step task runs 500 ms
        // later and the advance waits for the speedB sound. With equal speeds, scheduleAdvance(-1)
        // waits only pageDelayMs.
        if (item != 0)
        {
            if (item == 1)
            {
                if (speedA != speedB)
                {
                    stepHandler.postDelayed(stepTask, 500L);
                    // Uses sound id 0 when pageIndex is the last index. With 5 words, pageIndex 4
                    // gives 4 + 1 = 5, which is not below 5, so the id is 0.
                    int soundId = pageIndex + 1 < words.size() ? words.get(pageIndex).soundId : 0;
                    scheduleAdvance(contextHelper.getSoundDuration(soundId, gameType, speedB));
                }
                else
                    scheduleAdvance(-1L);
            }
        }
        else
        {
            ((wpActivity) activityRef.get()).playSound(words.get(pageIndex).type, speedA, words.get(pageIndex).soundId, pageDelayMs);
            // Case 0 plays the word at speedA, updates the notification and posts task code 0
            // after 500 ms.
            updateNotification(false);
            new Handler().postDelayed(new FragmentTask(this, (byte) 0), 500L);
            // Any earlier step task is removed first, so only the one about to be posted can fire.
            stepHandler.removeCallbacks(stepTask);

            // With two speeds, the step task fires after the first sound and the pause: for
            // example, a 1200 ms sound and pauseDelayMs 1000 give 2200 ms. With one speed, the
            // advance is scheduled directly.
            if (speedA != speedB)
                stepHandler.postDelayed(stepTask, Math.round(contextHelper.getSoundDuration(words.get(pageIndex).soundId, gameType, speedA) + pauseDelayMs));
            else
                scheduleAdvance(0L);
        }

        pendingPageChange = false;
    }

    /**
     * Stops the timer and every pending advance and step, releases the wake lock, and clears the
     * playing flag in the activity and in the preferences. The notification then shows the play
     * action.
     */
    public final void pausePlayback()
    {
        if (playbackTimer != null)
            playbackTimer.stop();

        releaseWakeLock();
        pausedByUser = true;

        AbstractActivity activity = (wpActivity) activityRef.get();
        activity.playing = false;
        AppPreferences.setPlaybackRunning(activity, false);

        if (advanceHandler != null && advanceTask != null)
            advanceHandler.removeCallbacks(advanceTask);

        if (stepHandler != null && stepTask != null)
            stepHandler.removeCallbacks(stepTask);

        updatePlayButton(playBtn, -1);
        updateNotification(true);
        // Leaves a page change pending, so the next idle state of the pager runs the removal step
        // in onPageStateChanged.
        pendingPageChange = true;
    }

    /**
     * Setting destroyed first keeps startTimer, scheduleHide and updateWakeLock from restarting
     * anything while closing. Task code 19 then runs after delay + 50 ms, which is 150 ms for the
     * 100 passed by onListFinished.
     */
    public final void stopAndClose(int delay)
    {
        destroyed = true;
        cancelTimers();

        if (hideHandler != null && hideTask != null)
            hideHandler.removeCallbacks(hideTask);

        new Handler().postDelayed(new FragmentTask(this, (byte) 19), delay + 50);
    }

    /**
     * Reattaches the current word's options view, found by the tag "options_view_" plus the word
     * id (id 42 gives "options_view_42"). This happens only when displayMode is not 1, the
     * activity is not playing and options are not paused.
     */
    public final void showOptionsView()
    {
        if (pageIndex < words.size() && gameOptions.displayMode != 1)
        {
            Reference reference = activityRef;
            if (reference != null && !((wpActivity) reference.get()).playing && getActivity() != null)
            {
                Window window = getActivity().getWindow();
                if (window != null)
                {
                    View content = ((ViewGroup) window.getDecorView()).findViewById(android.R.id.content);
                    if (content != null)
                    {
                        View optionsView = content.findViewWithTag("options_view_" + words.get(pageIndex).id);
                        if (optionsView != null && !((wpActivity) activityRef.get()).optionsPaused)
                        {
                            showOptions = true;
                            attachOptionsView(optionsView, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the timer and the pending advance and drops the advance handler and task, so a later
     * scheduleAdvance builds new ones.
     */
    public final void onListFinished()
    {
        if (playbackTimer != null)
            playbackTimer.stop();

        if (advanceHandler != null && advanceTask != null)
            advanceHandler.removeCallbacks(advanceTask);

        advanceHandler = null;
        advanceTask = null;

        if (handsFree)
        {
            int count = repeatCount;
            // Another hands-free pass remains: the counter goes down by one and the list restarts
            // at page 0. With repeatCount 3 there are three passes, and the third ends in
            // stopAndClose.
            if (count > 1)
            {
                // se reia lista de la inceput
                repeatCount = count - 1;
                pageIndex = 0;
                lastPageIndex = -1;
                highlightedItem = 0;

                AbstractActivity activity = (wpActivity) activityRef.get();
                int size = words.size();
                activity.setProgress((float) (pageIndex + 1) / size, false);

                // If the pager already shows page 0, moving to it produces no page change, so
                // playback is started directly.
                boolean alreadyFirst = pager.getCurrentItem() == 0;
                pager.setCurrentItem(0, false);

                if (alreadyFirst)
                    startPlayback();

                scheduleAdvance(0L);
                return;
            }
        }

        // Last pass or normal mode: cancels all timers and closes after 100 ms.
        stopAndClose(100);
        finishWithDelay(100L);
    }

    /**
     * Plays the current word again with the given flag. If an advance is waiting, it is dropped
     * and rescheduled from the new sound's length, so the page does not move before that sound
     * ends.
     */
    public final void syncPlayback(boolean value)
    {
        if (activityRef != null && pageIndex < words.size())
        {
            long duration = ((wpActivity) activityRef.get()).playWordSound(words.get(pageIndex).type, words.get(pageIndex).soundId, 0L, value).getDuration();

            if (advanceHandler != null && advanceTask != null)
            {
                advanceHandler.removeCallbacks(advanceTask);
                // The handler and task are set to null so that scheduleAdvance creates them again
                // before posting.
                advanceHandler = null;
                advanceTask = null;
                scheduleAdvance(duration);
            }
        }
    }

    /**
     * Posts the task that moves to the next page. The delay is the sound length plus an adjusted
     * pause plus pageDelayMs, or only pageDelayMs when duration is -1. Hands-free mode and a
     * missing context return at once.
     */
    public final void scheduleAdvance(long duration)
    {
        if (handsFree || getContext() == null)
            return;

        if (advanceHandler == null)
            advanceHandler = new Handler();

        if (advanceTask == null)
            advanceTask = new FragmentTask(this, (byte) 2);

        long delay;

        if (handsFree)
        {
            int soundId = 0;
            if (pageIndex < words.size())
                soundId = words.get(pageIndex).soundId;

            long firstDuration = contextHelper.getSoundDuration(soundId, gameType, speedA);
            long secondDuration = contextHelper.getSoundDuration(soundId, gameType, speedB);

            if (speedA == speedB)
                secondDuration = 0L;

            if (duration != -1L)
            {
                long total = firstDuration + pauseDelayMs + secondDuration;
                delay = Math.round(pageDelayMs * 2L + total);
            }
            else
                delay = pageDelayMs;
        }
        else
        {
            // On the last page the sound id is 0, so no sound file is looked up and
            // getPauseDuration gets null.
            ContextHelper helper = contextHelper;
            int soundId;
            if (pageIndex + 1 < words.size())
                soundId = words.get(pageIndex).soundId;
            else
                soundId = 0;

            int type = gameType;
            Reference contextRef = helper.contextRef;
            int pause;

            if (contextRef.get() != null)
            {
                try
                {
                    Context context = (Context) contextRef.get();
                    // The pause comes from the sound file that SoundLocator finds for the course,
                    // word type and id, together with the current speed.
                    pause = helper.getPauseDuration(context != null && soundId != 0 ? SoundLocator.findSound(context, AppPrefs.getCourseId(context), type, null, soundId)
                            : null, new InfoGoalListener((Context) contextRef.get(), false).getSpeed(), type);
                }
                catch (Exception e)
                {
                    // The pause falls back to 2500 ms when the lookup throws or the context is
                    // gone.
                    pause = 2500;
                }
            }
            else
                pause = 2500;

            long pauseMs = pause;
            // The pause is adjusted by AppPrefs.getPauseDuration before it is added. For example,
            // duration 1500, an adjusted pause of 2000 and pageDelayMs 300 give 3800 ms.
            delay = duration != -1L ? AppPrefs.getPauseDuration(getContext(), pauseMs, null, -1) + duration + pageDelayMs : pageDelayMs;
        }

        // Any earlier advance is removed so repeated calls move the deadline instead of stacking
        // tasks.
        advanceHandler.removeCallbacks(advanceTask);
        advanceHandler.postDelayed(advanceTask, delay);
    }

    /**
     * Calls release only when the lock is held, so calling this twice in a row does nothing the
     * second time.
     */
    public final void releaseWakeLock()
    {
        PowerManager.WakeLock lock = wakeLock;
        if (lock != null && lock.isHeld())
            wakeLock.release();
    }

    /**
     * Runs on each pager scroll-state change and does its work only at state 0, when the pager is
     * idle. User input is enabled again there, and a pending page change then removes a hidden
     * word from the adapter.
     */
    public final void onPageStateChanged(int state)
    {
        if (getContext() == null || !isViewReady() || state != 0)
            return;

        pager.setUserInputEnabled(true);

        if (!pendingPageChange)
            return;

        int target = 0;
        pendingPageChange = false;

        if (pager.getAdapter() == null)
            return;

        // se scoate din pager cuvantul ascuns
        WordPagerAdapter adapter = (WordPagerAdapter) pager.getAdapter();
        // If the page before the current one is hidden, that page is removed and the pager first
        // jumps to it. Otherwise the last adapter item is removed. With the current page at 3 and
        // page 2 hidden, index 2 is removed; with nothing hidden and 6 items, index 5 is removed.
        int previous = pager.getCurrentItem() - 1;
        ArrayList items = adapter.items;
        boolean hidden;
        if (previous >= 0 && previous < items.size())
            hidden = ((WordItem) items.get(previous)).hidden;
        else
            hidden = false;

        int removeIndex = (hidden ? pager.getCurrentItem() : pager.getAdapter().getItemCount()) - 1;
        words.size();
        pager.getAdapter().getItemCount();

        if (removeIndex < pager.getAdapter().getItemCount() && hidden)
            pager.setCurrentItem(removeIndex, false);

        WordPagerAdapter currentAdapter = (WordPagerAdapter) pager.getAdapter();
        WordItem removed = words.get(removeIndex);
        ArrayList adapterItems = currentAdapter.items;
        if (adapterItems != null && !adapterItems.isEmpty())
        {
            // The position is read with indexOf before the item is removed; reversed, the lookup
            // would return -1.
            currentAdapter.notifyItemRemoved(adapterItems.indexOf(removed));
            adapterItems.remove(removed);
        }

        AbstractActivity activity = (wpActivity) activityRef.get();
        int size = words.size();
        // Progress is the current position plus one over the words count; for example, page 2 of
        // 10 gives 0.3.
        activity.setProgress((float) (pager.getCurrentItem() + 1) / size, true);

        // Picks the page whose sound is played: removeIndex while it is inside the list, otherwise
        // the last index, or 0 when the list holds exactly 2 words.
        if (removeIndex < words.size())
            target = removeIndex;
        else if (words.size() != 2)
            target = words.size() - 1;

        ((wpActivity) activityRef.get()).playWordSound(gameType, words.get(target).soundId, pageDelayMs, false);
        lastPageIndex = pageIndex;
    }

    /**
     * Slides the hidden-words button out by its own width, to the left for right-to-left layouts,
     * and refreshes the hidden-count label. The play button slides out the same way when
     * animatePlay is set and the hidden list is not shown, and slides back to x 0 when animatePlay
     * is false.
     */
    public final void updateHiddenWordsButtons(boolean animatePlay)
    {
        if (getContext() == null || !isViewReady())
            return;

        if (hiddenWordsBtn != null)
        {
            if (isRtl)
                hiddenWordsBtn.animate().x(-hiddenWordsBtn.getMeasuredWidth()).setInterpolator(new AccelerateInterpolator())
                        .setDuration(300L).start();
            else
                hiddenWordsBtn.animate().x(hiddenWordsBtn.getMeasuredWidth()).setInterpolator(new AccelerateInterpolator())
                        .setDuration(300L).start();

            if (hiddenCountText != null)
            {
                Resources resources = getResources();
                int hiddenCount;

                // Counts the hidden entries in allWords. If every word is hidden, the count drops
                // by one, so 4 hidden out of 4 shows 3.
                if (allWords != null && !allWords.isEmpty())
                {
                    hiddenCount = 0;
                    for (int i = 0; i < allWords.size(); i++)
                    {
                        if (((WordItem) allWords.get(i)).hidden)
                            hiddenCount++;
                    }

                    if (hiddenCount == allWords.size())
                        hiddenCount--;
                }
                else
                    hiddenCount = 0;

                hiddenCountText.setText(resources.getString(R.string.hidden_words_count, String.valueOf(hiddenCount)));
            }
        }

        if (playBtn != null)
        {
            if (animatePlay)
            {
                if (!hiddenWordsVisible)
                {
                    // The right-to-left branch returns after its animation; both branches end the
                    // method.
                    if (isRtl)
                    {
                        playBtn.animate().x(-playBtn.getMeasuredWidth()).setInterpolator(new AccelerateInterpolator())
                                .setDuration(300L).start();
                        return;
                    }
                    playBtn.animate().x(playBtn.getMeasuredWidth()).setInterpolator(new AccelerateInterpolator())
                            .setDuration(300L).start();
                }
            }
            else
            {
                playBtn.setVisibility(View.VISIBLE);
                playBtn.animate().x(0.0F).setDuration(300L).setInterpolator(new AccelerateInterpolator()).start();
            }
        }
    }

    /**
     * Starts or restarts the hands-free timer for the current page. Nothing happens after destroy,
     * without a context, or when pageIndex is past the list.
     */
    public final void startTimer()
    {
        if (destroyed || getContext() == null || pageIndex >= words.size())
            return;

        timerRunning = true;

        if (playbackTimer == null)
        {
            // The timer and its callback are created once, with a main-looper handler, and reused
            // by later calls.
            Handler handler = new Handler(Looper.getMainLooper());
            playbackTimer = new PlaybackTimer(new TimerCallback(this, handler, (byte) 2));
        }

        updateWakeLock();

        PlaybackTimer timer = playbackTimer;
        boolean alternate = speedA != speedB;
        long delay = pauseDelayMs;
        // The timer is stopped before alternate and startDelay are changed, so the new settings
        // apply to a fresh run from firstStep. alternate is true when the two speeds differ.
        timer.stop();
        timer.alternate = alternate;
        timer.startDelay = Math.max(0L, delay);
        timer.start(timer.firstStep, false);
    }

    /**
     * Posts the hide task 600 ms after the last call, which puts the hands-free controls on a
     * delay after each page change. Removing it first means rapid page changes restart the 600 ms
     * window.
     */
    public final void scheduleHide()
    {
        if (destroyed)
            return;

        updateWakeLock();

        if (hideHandler == null)
            hideHandler = new Handler();

        if (hideTask == null)
            hideTask = new FragmentTask(this, (byte) 7);

        hideHandler.removeCallbacks(hideTask);
        hideHandler.postDelayed(hideTask, 600L);
    }

    /**
     * Stops the timer, the advance and step tasks, and the wake lock. The hide task is left alone,
     * so stopAndClose and onDestroyView remove it separately.
     */
    public final void cancelTimers()
    {
        if (playbackTimer != null)
            playbackTimer.stop();

        releaseWakeLock();

        if (advanceHandler != null && advanceTask != null)
            advanceHandler.removeCallbacks(advanceTask);

        if (stepHandler != null && stepTask != null)
            stepHandler.removeCallbacks(stepTask);
    }

    /**
     * Holds a partial wake lock only while hands-free playback is running: not destroyed, not
     * paused by the user, the activity playing and its options not paused. In every other case the
     * lock is released.
     */
    public final void updateWakeLock()
    {
        if (handsFree && !destroyed && !pausedByUser)
        {
            Reference reference = activityRef;
            if (reference != null && reference.get() != null && ((wpActivity) activityRef.get()).playing
                    && !((wpActivity) activityRef.get()).optionsPaused)
            {
                Context context = getContext();
                if (context != null)
                {
                    if (wakeLock == null)
                    {
                        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
                        if (powerManager == null)
                            return;

                        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LinguaApp:HandsFreePlayback");
                        // Without reference counting, repeated acquires do not stack, and one
                        // release frees the lock.
                        wakeLock.setReferenceCounted(false);
                    }

                    // se reinnoieste cel mult o data pe minut
                    long now = SystemClock.elapsedRealtime();
                    if (!wakeLock.isHeld() || now - wakeLockTime >= 60000L)
                    {
                        // Each acquire has a 120 s timeout, and renewal happens once 60 s have
                        // passed, so the lock does not lapse while calls keep coming. Acquired at
                        // t = 0, a call at 45 s skips, and a call at 70 s extends the lock to 190
                        // s.
                        wakeLock.acquire(120000L);
                        wakeLockTime = now;
                    }
                }
                return;
            }
        }

        releaseWakeLock();
    }

    /**
     * Inflates the layout and reads values that later steps depend on: the right-to-left flag, the
     * page delay, the duration helper and the notification service. In right-to-left mode it also
     * flips the hint and navigation rows and uses the left-rounded background for the hidden-words
     * button.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_vocabular, container, false);

        isRtl = AppPrefs.isRtl(getActivity());
        pageDelayMs = TimingConfig.getDelays(getActivity())[6];
        contextHelper = new ContextHelper(getActivity());
        notificationManager = (NotificationManager) getActivity().getSystemService("notification");

        if (getContext() != null && isRtl)
        {
            View soundsHintContainer = view.findViewById(R.id.soundsHintContainer);
            if (soundsHintContainer != null)
                soundsHintContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            View nextButton = view.findViewById(R.id.next_btn);
            View previousButton = view.findViewById(R.id.previous_btn);
            if (nextButton != null && previousButton != null)
            {
                nextButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                previousButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }

            View hiddenButton = view.findViewById(R.id.hiddenWordsBtn);
            if (hiddenButton != null)
                hiddenButton.setBackground(getContext().getDrawable(R.drawable.semirectangle_left_background));
        }

        return view;
    }

    /**
     * Builds the screen in order: restore or default state, set playback speeds and the pause,
     * fill words, wire the buttons and the pager, then start hands-free playback. An empty word
     * list closes the game instead. The performance trace is stopped on both exit paths.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Trace trace = PerformanceTracer.startTrace("VocabularyFragmentBase");
        destroyed = false;
        timerRunning = false;
        super.onViewCreated(view, savedInstanceState);

        if (getContext() == null)
        {
            trace.stop();
            return;
        }

        // Recreated fragment: the hands-free flags, highlighted item, pause state, dialog flags
        // and remaining passes come back from the keys written in onSaveInstanceState.
        if (savedInstanceState != null)
        {
            handsFree = savedInstanceState.getBoolean("hands_free_activated");
            highlightedItem = savedInstanceState.getInt("current_high_light_item");
            pausedByUser = savedInstanceState.getBoolean("click_on_pause");
            showExitDialog = savedInstanceState.getBoolean("show_exit_dialog");
            pauseExitValue = savedInstanceState.getBoolean("pause_exit_value");
            repeatCount = savedInstanceState.getInt("hands_free_repeat_count");
        }
        else
        {
            repeatCount = AppPreferences.getRepeatCount(getActivity(), gameType);
            if (AppPreferences.isLoopEnabled(getActivity()))
                repeatCount = 1000;

            // On a fresh hands-free start with notifications turned off, a dialog asks the user to
            // enable them. It is skipped if the activity is already finishing.
            if (handsFree && !notificationManager.areNotificationsEnabled())
            {
                NotificationEnableDialog notificationEnableDialog = new NotificationEnableDialog(getActivity());
                Context dialogContext = notificationEnableDialog.context;

                if (!((Activity) dialogContext).isFinishing())
                {
                    notificationEnableDialog.create(R.layout.ask_notification_enable_dialog_layout, dialogContext, 0);
                    ((LinearLayout) notificationEnableDialog.dialog.findViewById(R.id.ask_notification_dialog_yes_button))
                            .setOnClickListener(new DialogButtonListener(notificationEnableDialog, (byte) 0));
                    ((LinearLayout) notificationEnableDialog.dialog.findViewById(R.id.ask_notification_dialog_no_button))
                            .setOnClickListener(new DialogButtonListener(notificationEnableDialog, (byte) 1));
                    notificationEnableDialog.dialog.setOnCancelListener(new DialogCancelListener(notificationEnableDialog, (byte) 0));
                    notificationEnableDialog.show();
                }
            }
        }

        // A slow-speed level of 0 forces mode 3. Modes 2 and 3 play normal speed first; mode 2
        // adds a slow second play and mode 3 repeats normal speed. Any other mode plays slow (12)
        // first, then normal (11).
        if (handsFree)
        {
            Context c = getContext();
            int speedMode = AppPreferences.getSpeedMode(new InfoGoalListener(getContext(), false).getSpeed(), c, gameType);

            // speed nu poate fi 0 deci facem si noi verificarile
            if (AppPrefs.getSlowSpeedLevel(gameType, getActivity(), AppPreferences.getSlowSpeed(getActivity())) == 0)
                speedMode = 3;

            if (speedMode != 2 && speedMode != 3)
            {
                speedB = new InfoGoalListener(getContext(), false).getSpeed();
                primaryMode = 12;
                speedA = AppPreferences.getSlowSpeed(getContext());
                secondaryMode = 11;
            }
            else
            {
                speedA = new InfoGoalListener(getContext(), false).getSpeed();
                primaryMode = 11;
                speedB = speedMode != 3 ? AppPreferences.getSlowSpeed(getContext()) : speedA;
                secondaryMode = speedMode != 3 ? 12 : 11;
            }

            int firstSpeed = speedA;
            int secondSpeed = speedB;

            if (firstSpeed == secondSpeed)                                                   // in final daca sunt egale atunci le facem pe amandoua normale
            {
                primaryMode = 11;
                secondaryMode = 11;
            }

            // With the single-speed preference on and two different speeds, speedA takes speedB's
            // value, so each word is played at one speed, and both modes are set to 11.
            if (firstSpeed != secondSpeed && AppPrefs.isSingleSpeed(getActivity()))
            {
                speedA = speedB;
                primaryMode = 11;
                secondaryMode = 11;
            }
        }
        else
        {
            // sunt preconditiile pentru vocabular
            speedA = speedB = new InfoGoalListener(getContext(), false).getSpeed();
        }

        Context w = getContext();
        // Converts the pause seconds to ms and raises anything under 1000 to 1000. For example,
        // 2.5 s gives 2500 and 0.5 s gives 1000.
        pauseDelayMs = Math.max(Math.round(AppPreferences.getPauseSeconds(new InfoGoalListener(getContext(), false).getSpeed(), w, gameType) * 1000f), 1000);

        GameSettings adultState = AppPreferences.getGameSettings(getContext());

        pager = view.findViewById(R.id.pager);
        // The view system does not save the pager's position; pageIndex is restored by hand and
        // applied further down.
        pager.setSaveEnabled(false);
        pager.setOffscreenPageLimit(1);                                                     // se vor construi la trecerea in fata dar nu peste 1 in spate si in fata

        if (wordList != null && !wordList.isEmpty())                                        // cand intram in fragment, words este o copie a lui listVocabularyWp
        {
            if (savedInstanceState == null)
                words.addAll(wordList);
            else
            {
                // After recreation, the list comes from the saved parcelable instead of wordList.
                WordListParcelable wordPara = savedInstanceState.getParcelable("listVocabularyWp");
                if (wordPara != null)
                    words.addAll(wordPara.items);
            }

            // The step handler exists only when there are words, which is why the later uses of
            // stepHandler and stepTask check for null.
            stepHandler = new Handler();
            stepTask = new FragmentTask(this, (byte) 6);

            if (savedInstanceState != null)
            {
                pageIndex = savedInstanceState.getInt("pageIndex");
                lastPageIndex = savedInstanceState.getInt("lastPageIndex");
                dontShowTutorial = savedInstanceState.getBoolean("dontShowTutorial");
                hiddenWordsVisible = savedInstanceState.getBoolean("hiddenWordsIsVisible", hiddenWordsVisible);
            }
            else
            {
                // asta e primu cuvant e intotdeauna vizibil
                pageIndex = 0;

                // On a fresh start the first word's sound plays here only outside hands-free mode;
                // hands-free playback begins later through startPlayback. The view is then logged,
                // with 201 for type 2 and 301 for any other type.
                final int opsId = words.get(0).type;
                if (!handsFree)
                    ((wpActivity) activityRef.get()).playSound(opsId, speedA, words.get(0).soundId, pageDelayMs);

                updateNotification(false);
                int requestId = opsId == 2 ? 201 : 301;
                ((wpActivity) activityRef.get()).logWordView(opsId, pageIndex, requestId, requestId, words.get(0).id, 1, AppPrefs.getWordProgress(getContext(), opsId, categoryId, words.get(0).id));
            }

            // sunt buttoanele de previous next, partea logica
            LinearLayout nextContainer = view.findViewById(R.id.next_container);

            playBtn = view.findViewById(R.id.play_btn);
            playBtn.setBackground(getContext().getDrawable(2131230868));

            hideContainer = view.findViewById(R.id.hideContainer);
            hiddenWordsBtn = view.findViewById(R.id.hiddenWordsBtn);
            hiddenCountText = view.findViewById(R.id.hiddenCountTxt);

            // The hidden-words controls are placed before the button is made invisible.
            updateHiddenWordsButtons(false);

            hiddenWordsBtn.setVisibility(View.INVISIBLE);

            previousContainer = view.findViewById(R.id.previous_container);
            // daca e 0 nu il facem vizibil
            previousContainer.setVisibility(pageIndex > 0 ? View.VISIBLE : View.INVISIBLE);
            previousContainer.setOnClickListener(new ControlClickListener(this, (byte) 0));
            nextContainer.setOnClickListener(new ControlClickListener(this, (byte) 1));

            // The sound and hint buttons are wired only in portrait or on layouts whose tablete
            // integer is 1, and only when the layout contains the normal-sound button.
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            boolean isTablet = getResources().getInteger(R.integer.tablete) == 1;

            if (isPortrait || isTablet)
            {
                normalSoundBtn = view.findViewById(R.id.normal_sound_btn);
                if (normalSoundBtn != null)
                {
                    normalSoundBtn.setBackground(getContext().getDrawable(2131232059));
                    slowSoundBtn = view.findViewById(R.id.slow_sound_btn);
                    slowSoundBtn.setBackground(getContext().getDrawable(2131232169));
                    hintBtn = view.findViewById(R.id.hint_btn);
                    hintBtn.setBackground(getContext().getDrawable(2131231872));

                    if (!handsFree)
                    {
                        PressFadeTouchListener pressFadeTouchListener1 = new PressFadeTouchListener(normalSoundBtn, true);
                        pressFadeTouchListener1.setAction(new MobileDataDialogListener(this, (byte) 24));
                        PressFadeTouchListener pressFadeTouchListener2 = new PressFadeTouchListener(slowSoundBtn, true);
                        pressFadeTouchListener2.setAction(new LevelStateHandler(this, (byte) 22));

                        SparseArray<LocaleInfo> LanguagesList = new SparseArray<>();
                        LanguagesList.append(80, new LocaleInfo("en-US", true));              // English
                        LanguagesList.append(16, new LocaleInfo("en-GB", true));              // Eng UK
                        LanguagesList.append(1, new LocaleInfo("af-ZA", true));               // Afrikaans
                        LanguagesList.append(2, new LocaleInfo("sq-AL", false));              // Albanian
                        LanguagesList.append(66, new LocaleInfo("am-ET", false));             // Amharic
                        LanguagesList.append(3, new LocaleInfo("ar-SA", true));               // Arabic
                        LanguagesList.append(4, new LocaleInfo("az-Latn-AZ", false));         // Azerbaijani
                        LanguagesList.append(7, new LocaleInfo("be-Cyrl-BY", false));         // Belarusian
                        LanguagesList.append(6, new LocaleInfo("bn-BD", false));              // Bengali
                        LanguagesList.append(67, new LocaleInfo("bs-Latn-BA", false));        // Bosnian
                        LanguagesList.append(65, new LocaleInfo("pt-BR", true));              // Brazilian
                        LanguagesList.append(8, new LocaleInfo("bg-BG", true));               // Bulgarian
                        LanguagesList.append(11, new LocaleInfo("zh-Hant-TW", true));         // Chinese (chi)
                        LanguagesList.append(9, new LocaleInfo("ca-ES", true));               // Catalan
                        LanguagesList.append(10, new LocaleInfo("zh-Hans-CN", true));         // Chinese
                        LanguagesList.append(12, new LocaleInfo("hr-HR", true));              // Croatian
                        LanguagesList.append(13, new LocaleInfo("cs-CZ", true));              // Czech
                        LanguagesList.append(14, new LocaleInfo("da-DK", true));              // Danish
                        LanguagesList.append(15, new LocaleInfo("nl-NL", true));              // Dutch
                        LanguagesList.append(17, new LocaleInfo("eo", false));                // Esperanto
                        LanguagesList.append(18, new LocaleInfo("et-EE", false));             // Estonian
                        LanguagesList.append(19, new LocaleInfo("tl-PH", true));              // Filipino
                        LanguagesList.append(20, new LocaleInfo("fi-FI", true));              // Finnish
                        LanguagesList.append(21, new LocaleInfo("fr-FR", true));              // French
                        LanguagesList.append(23, new LocaleInfo("ka-GE", false));             // Georgian
                        LanguagesList.append(24, new LocaleInfo("de-DE", true));              // German
                        LanguagesList.append(25, new LocaleInfo("el-GR", true));              // Greek
                        LanguagesList.append(28, new LocaleInfo("he-IL", true));              // Hebrew
                        LanguagesList.append(29, new LocaleInfo("hi-IN", true));              // Hindi
                        LanguagesList.append(30, new LocaleInfo("hu-HU", true));              // Hungarian
                        LanguagesList.append(31, new LocaleInfo("is-IS", true));              // Icelandic
                        LanguagesList.append(70, new LocaleInfo("ig-NG", false));             // Igbo
                        LanguagesList.append(32, new LocaleInfo("id-ID", true));              // Indonesian
                        LanguagesList.append(33, new LocaleInfo("ga-IE", false));             // Irish
                        LanguagesList.append(34, new LocaleInfo("it-IT", true));              // Italian
                        LanguagesList.append(35, new LocaleInfo("ja-JP", true));              // Japanese
                        LanguagesList.append(74, new LocaleInfo("jv-Latn-ID", false));        // Javanese
                        LanguagesList.append(71, new LocaleInfo("kk-Cyrl-KZ", false));        // Kazakh
                        LanguagesList.append(75, new LocaleInfo("km-KH", false));             // Khmer
                        LanguagesList.append(37, new LocaleInfo("ko-KR", true));              // Korean
                        LanguagesList.append(76, new LocaleInfo("es-419", true));             // Latin Spanish
                        LanguagesList.append(39, new LocaleInfo("lv-LV", false));             // Latvian
                        LanguagesList.append(40, new LocaleInfo("lt-LT", true));              // Lithuanian
                        LanguagesList.append(41, new LocaleInfo("mk-MK", false));             // Macedonian
                        LanguagesList.append(42, new LocaleInfo("ms-MY", true));              // Malay
                        LanguagesList.append(77, new LocaleInfo("es-MX", true));              // Mexican
                        LanguagesList.append(69, new LocaleInfo("mn-MN", false));             // Mongolian
                        LanguagesList.append(72, new LocaleInfo("ne-NP", false));             // Nepali
                        LanguagesList.append(44, new LocaleInfo("nb-NO", true));              // Norwegian
                        LanguagesList.append(45, new LocaleInfo("fa-IR", true));              // Persian
                        LanguagesList.append(46, new LocaleInfo("pl-PL", true));              // Polish
                        LanguagesList.append(47, new LocaleInfo("pt-PT", true));              // Portuguese
                        LanguagesList.append(48, new LocaleInfo("ro-RO", true));              // Romanian
                        LanguagesList.append(49, new LocaleInfo("ru-RU", true));              // Russian
                        LanguagesList.append(81, new LocaleInfo("sr-Cyrl-RS", true));         // Serbian
                        LanguagesList.append(51, new LocaleInfo("sk-SK", true));              // Slovak
                        LanguagesList.append(52, new LocaleInfo("sl-SI", true));              // Slovenian
                        LanguagesList.append(53, new LocaleInfo("es-ES", true));              // Spanish
                        LanguagesList.append(54, new LocaleInfo("sw-KE", false));             // Swahili
                        LanguagesList.append(55, new LocaleInfo("sv-SE", true));              // Swedish
                        LanguagesList.append(58, new LocaleInfo("th-TH", true));              // Thai
                        LanguagesList.append(59, new LocaleInfo("tr-TR", true));              // Turkish
                        LanguagesList.append(60, new LocaleInfo("uk-UA", true));              // Ukrainian
                        LanguagesList.append(61, new LocaleInfo("ur-PK", false));             // Urdu
                        LanguagesList.append(62, new LocaleInfo("vi-VN", true));              // Vietnamese
                        LanguagesList.append(78, new LocaleInfo("yo-NG", false));             // Yoruba
                        LanguagesList.append(79, new LocaleInfo("zu-ZA", true));              // Zulu

                        // The hint button works only when the course's entry in the table above
                        // has its hint flag set. For example, course 2 has false, so the hint
                        // stays invisible.
                        boolean isHintVisible = LanguagesList.get(AppPrefs.getCourseId(getContext())).hintAvailable;

                        if (isHintVisible)                                                    // il facem sa ramana invizibil daca nu avem hint
                        {
                            PressFadeTouchListener pressFadeTouchListener4 = new PressFadeTouchListener(hintBtn, true);
                            pressFadeTouchListener4.setAction(new ActionDispatcher2(this, (byte) 22));
                        }
                        else hintBtn.setVisibility(View.INVISIBLE);
                    }
                    else
                    {
                        // In hands-free mode the sound and hint buttons are removed from the
                        // layout.
                        normalSoundBtn.setVisibility(View.GONE);
                        slowSoundBtn.setVisibility(View.GONE);
                        hintBtn.setVisibility(View.GONE);
                    }
                }
            }

            // buton play/pause
            if (((wpActivity) activityRef.get()).playing)
                playBtn.setBackground(getContext().getDrawable(2131232020));
            else
                playBtn.setBackground(getContext().getDrawable(2131230868));

            playBtn.setOnClickListener(new ControlClickListener(this, (byte) 2));

            pager.setOnTouchListener(new PlaybackTouchListener(this));

            if (getActivity() != null)
            {
                // The adapter gets the same words list, the display options and the hands-free
                // flag. The page-change listener receives both the fragment and the adapter.
                final WordPagerAdapter adapter = new WordPagerAdapter(getActivity(), words, displayOptions, handsFree);

                pager.setAdapter(adapter);

                pager.registerOnPageChangeCallback(new PagerPageChangeListener(this, adapter));

                // A restored pageIndex outside the adapter's range falls back to page 0.
                if (pageIndex > 0 && pager.getAdapter() != null)
                {
                    int index = pageIndex < pager.getAdapter().getItemCount() ? pageIndex : 0;
                    pager.setCurrentItem(index, false);
                }

                // progress
                AbstractActivity abstractActivity = (wpActivity) activityRef.get();
                int pageInParent = words.size();

                abstractActivity.setProgress((float) (pageIndex + 1) / pageInParent, false);
            }

            // Task code 1 runs 500 ms after setup.
            new Handler().postDelayed(new FragmentTask(this, (byte) 1), 500L);
        }
        else if (getActivity() != null)
        {
            // Empty list: display mode 1 sets activity result 88. Any other mode resets the game's
            // progress and posts a CourseEvent. Both then close the game.
            if (adultState.mode == 1)
                getActivity().setResult(88);
            else
            {
                AppPreferences.resetGameProgress(getContext(), gameType);
                final CourseEvent event = new CourseEvent(gameType, 101);
                MessageBus.getDefault().post(event);
            }

            AbstractActivity activity = (AbstractActivity) getContext();
            activity.closeGame();
        }

        // Hands-free playback starts by itself unless the user had paused before recreation.
        if (handsFree && !pausedByUser)
        {
            startPlayback();
            scheduleHide();
        }

        if (handsFree && showExitDialog)
            showHintDialog();

        // With looping on, a warning fragment is added to popup_menu_container2 each time the view
        // is created in hands-free mode.
        if (handsFree && getActivity() != null && AppPreferences.isLoopEnabled(getActivity()))
        {
            FragmentManager fragManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragManager.beginTransaction();
            LoopWarningFragment dialogFragment = new LoopWarningFragment();

            transaction.add(R.id.popup_menu_container2, dialogFragment, "LoopWarning");
            transaction.commit();
        }

        trace.stop();
    }

    /**
     * Logs the screen view to Firebase Analytics, with a words or phrases screen name depending on
     * gameType. In normal mode with the activity playing it reschedules the advance that onPause
     * removed. Task code 5 is then posted through Observers.
     */
    @Override
    public final void onResume()
    {
        super.onResume();

        FragmentActivity activity = getActivity();
        AnalyticsLogger.logEvent("screen_name", gameType == 2 ? "screen_words_vocabulary_game" : "screen_phrases_vocabulary_game",
                FirebaseAnalytics.getInstance(activity), "screen_view");

        if (!handsFree && ((wpActivity) activityRef.get()).playing)
            scheduleAdvance(0L);

        Observers.post(this, new FragmentTask(this, (byte) 5));
    }

    /**
     * Writes every key that onViewCreated reads back; the word list goes as a WordListParcelable
     * so any hidden-word changes survive recreation.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putInt("pageIndex", pageIndex);
        outState.putInt("lastPageIndex", lastPageIndex);
        outState.putBoolean("dontShowTutorial", dontShowTutorial);
        outState.putParcelable("listVocabularyWp", new WordListParcelable(words));
        outState.putBoolean("hiddenWordsIsVisible", hiddenWordsVisible);
        outState.putBoolean("hands_free_activated", handsFree);
        outState.putInt("current_high_light_item", highlightedItem);
        outState.putBoolean("click_on_pause", pausedByUser);
        outState.putBoolean("show_exit_dialog", showExitDialog);
        outState.putBoolean("pause_exit_value", pauseExitValue);
        outState.putInt("hands_free_repeat_count", repeatCount);
    }

    /**
     * The registration check stops a second onStart from registering twice; onStop unregisters, so
     * bus events are delivered only while the fragment is started.
     */
    @Override
    public final void onStart()
    {
        super.onStart();

        if (!MessageBus.getDefault().isRegistered(this))
            MessageBus.getDefault().register(this);
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        MessageBus.getDefault().unregister(this);
    }

    /**
     * Sets destroyed first so nothing reacquires the lock or restarts timers during teardown. It
     * posts PlaybackEvent type 14, removes the options view, and cancels the timer, hide, advance
     * and step callbacks.
     */
    @Override
    public final void onDestroyView()
    {
        destroyed = true;
        releaseWakeLock();

        MessageBus.getDefault().post(new PlaybackEvent(14, 0));

        showOptions = false;
        removeOptionsView(-1);                                                         // se sterge optionsView

        cancelTimers();

        if (hideHandler != null && hideTask != null)
            hideHandler.removeCallbacks(hideTask);

        if (advanceHandler != null && advanceTask != null)
        {
            // The advance and step handlers are set to null, so any later use has to build them
            // again.
            advanceHandler.removeCallbacks(advanceTask);
            advanceTask = null;
            advanceHandler = null;
        }

        if (stepHandler != null && stepTask != null)
        {
            stepHandler.removeCallbacks(stepTask);
            stepHandler = null;
            stepTask = null;
        }

        // cancel notification
        if (handsFree)
        {
            Context c = (Context) activityRef.get();
            // Cancels notification 576, the id that updateNotification posts with, and deletes the
            // channel, which updateNotification creates again when it is missing.
            if (notificationManager != null)
            {
                notificationManager.cancel(576);
                notificationManager.deleteNotificationChannel("ChannelHF");
            }
        }

        // contextHelper and pager are cleared before super.onDestroyView, so no pending work can
        // reach the old view through them.
        contextHelper = null;
        pager = null;

        super.onDestroyView();
    }

    /**
     * Handles bus events by type. 1 pauses or resumes the options view, 2 replays the sound, 3
     * dims the sound and hint buttons, 5 refreshes options, 7 hides a word, 8 restores hidden
     * words, 10 moves layout pieces, and 13 makes the current pass the last.
     */
    @MessageSubscriber
    public void onMessageEvent(PlaybackEvent event)
    {
        boolean pauseValue = event.value;
        float currentY = event.y;

        switch (event.type)
        {
            case 1:

                ((wpActivity) activityRef.get()).optionsPaused = pauseValue;

                // A paused options state removes the options view; resuming shows it again if
                // showOptionsView's conditions hold.
                if (pauseValue)
                    removeOptionsView(-1);
                else
                    showOptionsView();

                break;

            case 2:

                syncPlayback(pauseValue);
                break;

            case 3:

                if (hintBtn != null)
                {
                    // Visibility follows optionsHidden. A true value dims the sound buttons to 0.6
                    // alpha and turns off their clicks, while the hint button switches image;
                    // false restores full alpha and clicks.
                    hintBtn.setVisibility(optionsHidden ? View.INVISIBLE : View.VISIBLE);

                    if (pauseValue)
                        hintBtn.setImageResource(2131231873);
                    else
                        hintBtn.setImageResource(2131231872);

                    if (normalSoundBtn != null)
                    {
                        normalSoundBtn.setVisibility(optionsHidden ? View.INVISIBLE : View.VISIBLE);

                        if (pauseValue)
                        {
                            normalSoundBtn.setAlpha(0.6f);
                            normalSoundBtn.setClickable(false);
                        }
                        else
                        {
                            normalSoundBtn.setAlpha(1f);
                            normalSoundBtn.setClickable(true);
                        }
                    }

                    if (slowSoundBtn != null)
                    {
                        slowSoundBtn.setVisibility(optionsHidden ? View.INVISIBLE : View.VISIBLE);

                        if (pauseValue)
                        {
                            slowSoundBtn.setAlpha(0.6f);
                            slowSoundBtn.setClickable(false);
                        }
                        else
                        {
                            slowSoundBtn.setAlpha(1f);
                            slowSoundBtn.setClickable(true);
                        }
                    }

                    if (pauseValue)
                        removeOptionsView(-1);
                    else
                        showOptionsView();
                }
                break;

            case 5:

                showOptions = false;
                // The event flag is passed as 1 for true and 0 for false.
                refreshOptionsView(event.position, event.flag ? 1 : 0);
                break;

            case 8:             // cuvintele ascunse se pun inapoi in lista
                // Skips the hidden word whose id matches the first word, clears the hidden flag on
                // every word it adds back, and then refreshes the adapter and scrolls one page
                // forward.
                for (int i = 0; i < allWords.size(); i++)
                {
                    if (((WordItem) allWords.get(i)).hidden && ((WordItem) allWords.get(i)).id != words.get(0).id)
                    {
                        words.add((WordItem) allWords.get(i));
                        ((WordItem) allWords.get(i)).hidden = false;
                    }
                }

                updateHiddenWords();

                if (pager.getAdapter() != null)
                {
                    // pageIndex falls back to 0 if it is outside the adapter's range before the
                    // data refresh.
                    pageIndex = pageIndex < pager.getAdapter().getItemCount() ? pageIndex : 0;
                    pager.getAdapter().notifyDataSetChanged();
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                }
                break;

            case 7:             // se ascunde cuvantul cu id-ul din eveniment
                if (pager == null || pager.getAdapter() == null || !(pager.getAdapter() instanceof WordPagerAdapter))
                    break;

                // Only the first word with a matching id is marked hidden.
                for (int i = 0; i < allWords.size(); i++)
                {
                    if (((WordItem) allWords.get(i)).id == event.wordId)
                    {
                        ((WordItem) allWords.get(i)).hidden = true;
                        break;
                    }
                }

                updateHiddenWords();

                if (hiddenWordsVisible)
                    return;

                // With a next page, pageIndex moves forward and task 3 runs 500 ms later. With
                // only a previous page, pageIndex moves back and task 4 runs instead. While the
                // activity is playing, it only sets pendingPageChange and returns. A single
                // remaining page just animates the buttons.
                if (pager.getCurrentItem() + 1 < pager.getAdapter().getItemCount())
                {
                    pendingPageChange = true;

                    AbstractActivity abstractActivity2 = (wpActivity) activityRef.get();
                    if (abstractActivity2.playing)
                        return;

                    skipSync = true;
                    pageIndex = pager.getCurrentItem() + 1;
                    new Handler().postDelayed(new FragmentTask(this, (byte) 3), 500L);
                }
                else if (pager.getCurrentItem() - 1 >= 0 && pager.getAdapter().getItemCount() > 1)
                {
                    pendingPageChange = true;

                    AbstractActivity abstractActivity2 = (wpActivity) activityRef.get();
                    if (abstractActivity2.playing)
                        return;

                    pageIndex = Math.max(0, pager.getCurrentItem() - 1);
                    new Handler().postDelayed(new FragmentTask(this, (byte) 4), 500L);
                }
                else
                {
                    updateHiddenWordsButtons(true);
                }

                break;

            case 10:

                if (hideContainer != null)
                {
                    // A positive height from the event is applied to the hide container; otherwise
                    // the container is aligned to the pager's top.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hideContainer.getLayoutParams();
                    int tempHeight = event.height;

                    if (tempHeight > 0)
                        layoutParams.height = tempHeight;
                    else
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.pager);

                    hideContainer.setLayoutParams(layoutParams);
                }

                // se muta butonul de play dupa currentY
                if ((currentY > 0 && layoutType == 1) || getResources().getInteger(R.integer.tablete) == 1)
                    playBtn.setY(currentY - (playBtn.getMeasuredHeight() / 2f));

                break;

            case 13:
                // With 1 pass left, the repeat check in onListFinished fails, so the list closes
                // at its end.
                repeatCount = 1;
                break;
        }
    }

    /**
     * Outside hands-free mode the pending advance is removed and its handler dropped, so the page
     * does not move while the fragment is paused; onResume schedules it again.
     */
    @Override
    public final void onPause()
    {
        super.onPause();

        if (!handsFree)
        {
            if (advanceHandler != null && advanceTask != null)
            {
                advanceHandler.removeCallbacks(advanceTask);
                advanceTask = null;
                advanceHandler = null;
            }
        }
    }

    /**
     * Posts or refreshes the hands-free media notification for the word at pageIndex in wordList.
     * The title is the word in bold, and the text is the transliteration when displayMode is 1 and
     * one exists, or else the built description. isPaused chooses between the play and the pause
     * action.
     */
    public final void updateNotification(boolean isPaused)
    {
        if (!handsFree)
            return;

        String title, description;
        WordRecord wordRecord = wordRepository.getWord(((WordItem) wordList.get(pageIndex)).type, ((WordItem) wordList.get(pageIndex)).id, false);

        title = AppPrefs.buildTitle(wordRecord.prefix, wordRecord.text, wordRecord.suffix);

        if (gameOptions.displayMode == 1 && wordRecord.transliteration != null)
            description = wordRecord.transliteration;
        else
            description = AppPrefs.buildDescription(wordRecord);

        boolean describe = false;

        // describe and join record whether a previous and a next word exist. Without one, the
        // matching action is added with an alternate icon and no intent, so it shows but does
        // nothing.
        if (pageIndex > 0)
            describe = true;

        boolean join = false;

        if (pageIndex < wordList.size() - 1)
            join = true;

        Context context = (Context) activityRef.get();

        try
        {
            int courseCode = AppPrefs.getCourseId(context);

            SpannableString stringSpanWp = new SpannableString(title);
            stringSpanWp.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //  make and add the notification
            ////////////////////////////////////////////////

            ArrayList<ColorScheme> notificationScheme = new ArrayList<>();
            notificationScheme.add(new ColorScheme(80, "#143984", "#3C62AF"));
            notificationScheme.add(new ColorScheme(3, "#FBB040", "#F7D079"));
            notificationScheme.add(new ColorScheme(6, "#EAA221", "#D88807"));
            notificationScheme.add(new ColorScheme(7, "#6CB4DF", "#4F98D3"));
            notificationScheme.add(new ColorScheme(65, "#66B734", "#479116"));
            notificationScheme.add(new ColorScheme(8, "#99B49F", "#74997A"));
            notificationScheme.add(new ColorScheme(9, "#FC513B", "#DB301A"));
            notificationScheme.add(new ColorScheme(10, "#006600", "#004800"));
            notificationScheme.add(new ColorScheme(13, "#CE385B", "#AA1F43"));
            notificationScheme.add(new ColorScheme(12, "#ED7BA3", "#D06389"));
            notificationScheme.add(new ColorScheme(14, "#5FC1F7", "#0B89E1"));
            notificationScheme.add(new ColorScheme(15, "#F5962C", "#F27916"));
            notificationScheme.add(new ColorScheme(16, "#BA1400", "#D63730"));
            notificationScheme.add(new ColorScheme(18, "#4DAF95", "#319379"));
            notificationScheme.add(new ColorScheme(20, "#4B80B2", "#346493"));
            notificationScheme.add(new ColorScheme(19, "#8F428C", "#7E317B"));
            notificationScheme.add(new ColorScheme(21, "#183487", "#2B4FB2"));
            notificationScheme.add(new ColorScheme(23, "#BA696F", "#99484E"));
            notificationScheme.add(new ColorScheme(24, "#FFB000", "#FFBF1F"));
            notificationScheme.add(new ColorScheme(25, "#C46433", "#9B3913"));
            notificationScheme.add(new ColorScheme(28, "#3377EF", "#1364D8"));
            notificationScheme.add(new ColorScheme(30, "#1EA547", "#0E872D"));
            notificationScheme.add(new ColorScheme(32, "#6F56C8", "#5E45B7"));
            notificationScheme.add(new ColorScheme(34, "#F15A29", "#D1370D"));
            notificationScheme.add(new ColorScheme(37, "#3B3BBC", "#1F1F93"));
            notificationScheme.add(new ColorScheme(39, "#6BC1FF", "#4DABED"));
            notificationScheme.add(new ColorScheme(40, "#9AA1FF", "#838CFF"));
            notificationScheme.add(new ColorScheme(41, "#FF9C35", "#EF7F1B"));
            notificationScheme.add(new ColorScheme(42, "#D24D79", "#BF366A"));
            notificationScheme.add(new ColorScheme(77, "#E98420", "#D8730F"));
            notificationScheme.add(new ColorScheme(69, "#2B6943", "#1B5933"));
            notificationScheme.add(new ColorScheme(72, "#9A1C49", "#890B38"));
            notificationScheme.add(new ColorScheme(44, "#7045AD", "#582593"));
            notificationScheme.add(new ColorScheme(45, "#0F8969", "#007858"));
            notificationScheme.add(new ColorScheme(47, "#AA1D1D", "#821616"));
            notificationScheme.add(new ColorScheme(48, "#54A042", "#307A1F"));
            notificationScheme.add(new ColorScheme(49, "#D34B31", "#AF2917"));
            notificationScheme.add(new ColorScheme(81, "#CE7377", "#AE5A5C"));
            notificationScheme.add(new ColorScheme(51, "#006950", "#00503D"));
            notificationScheme.add(new ColorScheme(52, "#9C86E2", "#8976D3"));
            notificationScheme.add(new ColorScheme(53, "#A458CC", "#B373DD"));
            notificationScheme.add(new ColorScheme(55, "#F09D13", "#FFC50B"));
            notificationScheme.add(new ColorScheme(58, "#F9BE03", "#F2A700"));
            notificationScheme.add(new ColorScheme(11, "#FFAE43", "#F99B2B"));
            notificationScheme.add(new ColorScheme(59, "#F15A29", "#D1370D"));
            notificationScheme.add(new ColorScheme(60, "#0C85F2", "#0560BD"));
            notificationScheme.add(new ColorScheme(61, "#126629", "#0F5C20"));
            notificationScheme.add(new ColorScheme(62, "#B4412B", "#A4311B"));
            notificationScheme.add(new ColorScheme(29, "#B25DAA", "#A34A96"));
            notificationScheme.add(new ColorScheme(35, "#D34F4F", "#BF1D1D"));
            notificationScheme.add(new ColorScheme(46, "#CE4A7A", "#C4275B"));

            ColorScheme currentScheme = null;

            // Takes the first scheme whose course id matches. When none matches, the notification
            // keeps its default colors.
            for (ColorScheme scheme : notificationScheme)
            {
                if (scheme.courseId.equals(courseCode))
                {
                    currentScheme = scheme;
                    break;
                }
            }

            String language = "";
            ArrayList<LanguageInfo> allLangs = AppPrefs.getLanguages(context);
            // The subtext uses the name of the last matching language entry, and stays empty when
            // none matches.
            for (LanguageInfo inf : allLangs)
            {
                if (inf.courseId == courseCode)
                    language = inf.name;
            }

            // *****************

            boolean gotChannel = false;

            for (NotificationChannel channel : notificationManager.getNotificationChannels())
            {
                if (channel.getId().equals("ChannelHF"))
                {
                    gotChannel = true;
                    break;
                }
            }

            // The channel is created only when no channel with this id exists; onDestroyView
            // deletes it.
            if (!gotChannel)
            {
                NotificationChannel notificationChannel = new NotificationChannel("ChannelHF", "HandsFreeChannel", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationBuilder nBuilder = new NotificationBuilder(context, "ChannelHF", null, null);

            nBuilder.contentTitle = NotificationBuilderBase.limitText(stringSpanWp);
            nBuilder.contentText = NotificationBuilderBase.limitText(description);
            nBuilder.subText = NotificationBuilderBase.limitText(language);

            nBuilder.priority = -2;
            nBuilder.visibility = 1;
            nBuilder.silent = true;

            if (currentScheme != null)
            {
                nBuilder.color = Color.parseColor(currentScheme.color);
                nBuilder.colorized = true;
                nBuilder.colorizedSet = true;
            }

            nBuilder.setAutoCancel(false);

            /////////////////////////////////////////////////////////////////////////

            Resources resources = ((Context) activityRef.get()).getResources();

            Bitmap bitmap2 = BitmapFactory.decodeResource(resources, AppPrefs.getDrawableId(context, "course_" + courseCode));
            int pad = resources.getDimensionPixelSize(R.dimen.padding_small);
            // The course image is copied onto a transparent bitmap that is pad pixels larger in
            // each dimension and drawn at offset pad, which leaves a transparent band on the left
            // and top.
            int width = bitmap2.getWidth() + pad;
            int height = bitmap2.getHeight() + pad;

            Bitmap finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(finalBitmap);
            canvas.drawARGB(0x00, 0x00, 0x00, 0x00);

            canvas.drawBitmap(bitmap2, pad, pad, null);

            nBuilder.largeIcon = finalBitmap == null ? null : IconCompat.createWithBitmap(finalBitmap);

            // Actions are added as previous, play or pause, stop and next, at positions 0 to 3;
            // the compact view further down shows positions 1 and 2.
            if (describe)
                nBuilder.addAction(new NotificationAction(2131232049, "Previous", MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)));
            else
                nBuilder.addAction(new NotificationAction(2131232050, "Previous", null));

            if (isPaused)
                nBuilder.addAction(new NotificationAction(2131232033, "Play", MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY)));
            else
                nBuilder.addAction(new NotificationAction(2131232021, "Pause", MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE)));

            nBuilder.addAction(new NotificationAction(2131232192, "Stop", MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)));

            if (join)
                nBuilder.addAction(new NotificationAction(2131231937, "Next", MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)));
            else
                nBuilder.addAction(new NotificationAction(2131231938, "Next", null));

            MediaStyleCompat mediaStyle = new MediaStyleCompat((byte) 1);
            mediaStyle.compactActions = new int[]{1, 2};
            nBuilder.setStyle(mediaStyle);

            Notification notification = nBuilder.build();
            // Replaces the builder's flags with no-clear and foreground-service, so a swipe does
            // not dismiss the notification.
            notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_FOREGROUND_SERVICE;
            notificationManager.notify(576, notification);
        }
        catch (Exception e)
        {
            // notificarea nu se afiseaza
        }
    }

    /**
     * Shows a confirm dialog in mode 3 with four text resources, and its click listener decides
     * what follows.
     */
    public final void showHintDialog()
    {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());

        String message1, message2, message3, message4;
        message1 = getResources().getString(R.string.h_f_d_e_t1);
        message2 = getResources().getString(R.string.h_f_d_e_t2);
        message3 = getResources().getString(R.string.h_f_d_e_t3);
        message4 = getResources().getString(R.string.h_f_d_e_t4);

        confirmDialog.mode = 3;
        confirmDialog.setContent(message1, message2, null, message3, message4, false, -1);
        confirmDialog.show(new InfoClickListener(this, (byte) 0));
    }
}
