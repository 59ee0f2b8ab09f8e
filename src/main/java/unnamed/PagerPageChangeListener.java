/*
 * Reacts to pager scroll and selection events by driving the host PagerFragment. It reads and
 * writes the host's flags, indices, timers and views directly, so nearly all state lives on the
 * host. The listener keeps three flags of its own: waitingForScroll is set when a drag starts on a
 * ready host and cleared once pending work is flushed, while nextPressCount and animating arm and
 * then fire a one-time slide of the next button on the last page. onPageSelected updates indices,
 * progress, sound and answer logging for the newly shown page.
 */
package unnamed;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;

import java.util.ArrayList;

public final class PagerPageChangeListener extends PageListenerBase {

    public final PageSource pages;
    public final PagerFragment host;
    /**
     * Set when the next-button slide starts and never cleared in this class, so the slide fires at
     * most once per listener.
     */
    public boolean animating;
    /**
     * Counts consecutive settled scroll callbacks on the last page; any other scroll callback
     * resets it to 0.
     */
    public int nextPressCount;
    /**
     * True between a drag on a ready host and the flush that follows it; it also decides whether
     * onPageSelected stops autoplay.
     */
    public boolean waitingForScroll;

    public PagerPageChangeListener(PagerFragment pagerFragment, PageSource langGritPagerAdapter) {
        this.pages = langGritPagerAdapter;
        this.host = pagerFragment;
        this.waitingForScroll = false;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        PagerFragment host = this.host;
        // A pending slide on the host is consumed by the first state 1 event, so animateTo(1, 1)
        // runs only once for it.
        if (state == 1 && host.pendingSlide) {
            host.pendingSlide = false;
            host.animateTo(1, 1);
        }
        // On state 0, pending work is flushed only if a drag set waitingForScroll and the host is
        // ready and not locked; navigation and dot visibility update on every state 0, with the
        // dots hidden while currentIndex is 0.
        if (state == 0) {
            if (host.isReady && this.waitingForScroll && !host.isLocked) {
                this.waitingForScroll = false;
                host.flushPending();
            }
            host.updateNav(0);
            host.dotsView.setVisibility(host.currentIndex > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        // A drag on a ready host resets pressCount and cancels both the timer and the hide task,
        // unless the next button is locked, in which case only waitingForScroll is cleared.
        if (host.isReady && state == 1) {
            if (host.nextButton.isLocked()) {
                this.waitingForScroll = false;
                return;
            }
            host.pressCount = 0;
            this.waitingForScroll = true;
            DelayedRunner delayedRunner = host.timer;
            if (delayedRunner != null) {
                delayedRunner.cancel();
            }
            Handler handler = host.handler;
            if (handler != null) {
                DelayedTask delayedTask = host.hideTask;
                if (delayedTask != null) {
                    handler.removeCallbacks(delayedTask);
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        ArrayList<WordItem> arrayList = this.pages.items;
        PagerFragment host = this.host;
        // && binds tighter than ||, so the count resets when any of these holds: the host is ready
        // but not waiting, it is sliding, the page is not the last, the offset is not exactly 0,
        // or the slide is already animating.
        if (host.isReady && !this.waitingForScroll || host.isSliding || position != arrayList.size() - 1 || offset != 0.0f || this.animating) {
            this.nextPressCount = 0;
        } else {
            // The first settled callback on the last page only raises the count to 1; the second
            // slides the next button to x equal to minus half its width over 500 ms, points it
            // backwards and refreshes the page.
            if (this.nextPressCount != 0) {
                this.animating = true;
                host.hidingNext = true;
                host.nextButton.animate().x((-host.nextButton.getMeasuredWidth()) / 2.0f).setDuration(500L).setInterpolator(new LinearInterpolator()).start();
                host.setNextDirection(-1);
                arrayList.size();
                host.refreshPage();
            }
            this.nextPressCount++;
        }
        // Navigation is updated with 1 on every scroll callback, whichever branch ran.
        host.updateNav(1);
    }

    @Override
    public final void onPageSelected(int position) {
        boolean pageChanged;
        PagerFragment host = this.host;
        // Ignored when the host has no context or the position is negative.
        if (host.getContext() == null || position < 0) {
            return;
        }
        // The event names the word of the page being left, since currentIndex still holds the old
        // position here; the bounds check skips the event when that index is out of range.
        if (host.currentIndex < host.items.size()) {
            EventBus.getDefault().post(new PageEvent(6, ((WordItem) host.items.get(host.currentIndex)).word));
        }
        if (host.isReady && this.waitingForScroll) {
            host.stopAutoPlay(0L);
        }
        host.currentIndex = host.pageIndex = position;
        // The type is kept for openItem below; the progress call that follows reports
        // (currentIndex + 1) / items.size(), so position 2 of 10 items gives 0.3.
        int type = ((WordItem) host.items.get(position)).type;
        ((wpActivity) host.activityRef.get()).setProgress(((float) (host.currentIndex + 1)) / ((float) host.items.size()), true);
        host.setNextEnabled(!AppPreferences.isAutoplayEnabled(host.getActivity()));
        // A page counts as changed only when not restoring and its index differs from lastIndex,
        // so reselecting the same page does not reload its sound.
        if (host.isRestoring || host.currentIndex == host.lastIndex) {
            pageChanged = false;
        } else {
            pageChanged = true;
        }
        if (pageChanged) {
            if (!host.isReady) {
                ((wpActivity) host.activityRef.get()).openItem(type, host.sessionId, ((WordItem) host.items.get(host.currentIndex)).level, host.isFirstLoad);
            }
            WordItem wordItem = (WordItem) host.items.get(host.currentIndex);
            host.currentSound = host.soundPlayer.load(wordItem.type, wordItem.word, false);
            host.lastIndex = host.currentIndex;
            // With autoplay on, a ready, auto-advancing, unlocked host flushes at once and the
            // drag flag is cleared so the next idle state does not flush again.
            if (host.isReady && host.autoAdvance && !host.isLocked && AppPreferences.isAutoplayEnabled(host.getActivity())) {
                host.flushPending();
                this.waitingForScroll = false;
            }
        }
        int itemType = ((WordItem) host.items.get(position)).type;
        // Type 2 maps to code 201 and every other type to 301; the same code is passed twice to
        // logAnswer.
        int answerCode = itemType == 2 ? 201 : 301;
        ((wpActivity) host.activityRef.get()).logAnswer(itemType, host.currentIndex, answerCode, answerCode, ((WordItem) host.items.get(position)).word, 1, AppUtils.buildItemTitle(host.getContext(), itemType, host.mode, ((WordItem) host.items.get(position)).word));
        new Handler().postDelayed(new PageRunnable(this, (byte) 5), 500L);
        if (host.isTablet()) {
            boolean isLast;
            if (position == this.pages.items.size() - 1) {
                isLast = true;
            } else {
                isLast = false;
            }
            if (host.getContext() != null) {
                int orientation = host.getResources().getConfiguration().orientation;
                int integer = host.getResources().getInteger(R.integer.tablete);
                // The gravity change applies only in landscape (orientation 2), with the tablete
                // integer at 0 and a view present; the container aligns to the top on the last
                // page and to the center otherwise.
                if (host.getView() == null || orientation != 2 || integer != 0) {
                    return;
                }
                LinearLayout linearLayout = host.getView().findViewById(R.id.nextButtonContainer);
                if (linearLayout != null) {
                    linearLayout.setGravity(isLast ? Gravity.TOP : Gravity.CENTER);
                }
            }
        }
    }
}
