/*
 * Post-game streak screen. onViewCreated loads the streak state and may first redirect to screen
 * 42 with the earned-back count; otherwise it chooses the screen type, builds a seven-day week row
 * and registers a StreakLayoutListener that waits for the row's layout. onViewReady and
 * animateDays are the entry points for the row once it is laid out: animateDays posts a
 * StreakDigitUpdater on handler, which rolls the counter and brings in the faded views.
 * onDestroyView clears handler so that no pending step runs after the view is gone, and the screen
 * type is kept in the saved state so that a restored screen does not read the preferences again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.fragments.streak.utils.AnimatedDigitView;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.MediaContainerView;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

/**
 * Post-game screen 36, the streak goes on: the days learned in a row, the week's row of days, the
 * picture or video of the day, and Continue. A missed day that today's learning earns back goes
 * first, on screen 42. The screen type: 5 the streak went up today, 1 it went up and completes a
 * week, 3 today counted already (come back tomorrow). When animated, the counter rolls up to
 * today's count (StreakDigitUpdater) and the rest of the screen comes in after it.
 */
public class GameFragment36 extends AppFragment {
    /**
     * Main-thread handler for the delayed counter step; onDestroyView removes all of its
     * callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final StreakResources streakResources = new StreakResources();
    /**
     * Loaded again in every onViewCreated, restores included.
     */
    public StreakState streakInfo;
    // the week row's day the streak reached
    public StreakDay streakDay;
    /**
     * 5, 1 or 3: computed once on a fresh showing and read back from the bundle on a restore.
     */
    public int screenType;
    // the screen type the streak message goes with
    public int mode;
    // the user's app animations; media animated; the entry played (not on a restored screen)
    public boolean animationsEnabled;
    public boolean isAnimated;
    public boolean playAnimations;
    public boolean isRestored;
    // the screen is going away: a pending counter roll only hides it
    public boolean closing;
    public int mediaSize;
    public MediaContainerView mediaView;
    public View bodyView;
    public AnimatedDigitView digitView;
    public TextView hintView;
    public View divider;
    public TextView labelView;
    public RecyclerView recycler;
    public TextViewCustom messageView;
    public View bottomView;
    public TextView titleView;

    @Override
    public int getTitleRes() {
        return R.string.abc_post_game_36;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.end_game_streak_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        streakInfo = StreakState.load(context);
        // A non-null bundle means the screen is being rebuilt; in that case it must not redirect,
        // celebrate again or replay the entry.
        isRestored = savedInstanceState != null;
        // The redirect happens only on a fresh showing inside an AbcActivity; the count that
        // earnBack returns goes to screen 42 as RepairedStreakCount.
        if (!isRestored && streakInfo.canEarnBack() && getActivity() instanceof AbcActivity) {
            Bundle params = new Bundle();
            params.putInt("RepairedStreakCount", streakInfo.earnBack(context));
            ((AbcActivity) getActivity()).openScreen(42, params);
            // Returning here skips all the view setup below, so the view fields stay unset for
            // this showing.
            return;
        }
        animationsEnabled = AppPreferences.isAppAnimationsEnabled(context);
        isAnimated = animationsEnabled;
        playAnimations = animationsEnabled && !isRestored;

        int today = streakInfo.today;
        // Position within the current week, from 1 to 7: a streak of 1 gives 1, 7 gives 7, and 8
        // or 15 give 1 again; a streak of 0 counts as day 1.
        int dayNumber = streakInfo.currentStreak > 0 ? (streakInfo.currentStreak - 1) % 7 + 1 : 1;
        if (isRestored) {
            // A restore reuses the saved type instead of computing it again, because the day
            // stored in the preferences would now read as already shown and give 3.
            screenType = savedInstanceState.getInt("screenType");
        } else {
            // The streak is celebrated on the first showing of a day of learning
            SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
            // The key includes the current user database, so each user's celebration day is
            // tracked on its own.
            String key = "streak_shown_day_" + AppPreferences.getCurrentUserDb(context);
            // The screen celebrates only if today is a learned day and the day stored for this
            // user differs from today; the default of -1 means no celebration was ever shown.
            boolean celebrate = streakInfo.learnedDays.contains(today) && preferences.getInt(key, -1) != today;
            if (celebrate) {
                // Stored right away, so a later showing on the same day gets type 3.
                preferences.edit().putInt(key, today).apply();
            }
            // Example: a celebration on day number 7 gives 1 (a week completed), on day 3 it gives
            // 5, and without a celebration the type is 3 whatever the day.
            screenType = !celebrate ? 3 : (dayNumber == 7 ? 1 : 5);
        }
        mode = screenType;

        // The week row: seven days from the one the streak's week began on
        int last = streakInfo.currentStreak > 0 ? streakInfo.streakDays.get(0) : today;
        ArrayList days = new ArrayList();
        for (int i = 0; i < 7; i++) {
            // Example: an anchor of 100 with dayNumber 3 gives days 98 to 104, which puts the
            // anchor at index 2.
            int day = last - (dayNumber - 1) + i;
            // A day counts as kept only if it is not after today and isKept accepts it, so the
            // days of the week still ahead show as not kept.
            days.add(new StreakDay(i + 1, day, day <= today && streakInfo.isKept(day), day == today));
        }
        // dayNumber is always 1 to 7, so the index 0 to 6 always falls within the seven days.
        streakDay = (StreakDay) days.get(dayNumber - 1);

        titleView = view.findViewById(R.id.abc_post_title);
        bodyView = view.findViewById(R.id.streakBody);
        mediaView = view.findViewById(R.id.mediaView);
        mediaView.setLayoutParams(new MediaLayoutParams(mediaView.getLayoutParams()));
        ImageView mascotView = view.findViewById(R.id.streakIcon);
        digitView = view.findViewById(R.id.digitView);
        hintView = view.findViewById(R.id.hintTxt);
        messageView = view.findViewById(R.id.messageTxt);
        divider = view.findViewById(R.id.streakDivider);
        labelView = view.findViewById(R.id.weekLabelTxt);
        View dayView = view.findViewById(R.id.streakDaysContainer);
        recycler = view.findViewById(R.id.streakDaysList);
        bottomView = view.findViewById(R.id.buttonsContainer);

        digitView.showValue(R.color.app_background, R.color.text_color_26, streakInfo.currentStreak);
        labelView.setText(getString(R.string.streak_week_label, dayNumber));
        messageView.setText(getDayMessage(dayNumber));
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A restored or unanimated screen keeps these views at full alpha, because no entry will
        // play to reveal them.
        if (playAnimations) {
            // What comes in after the counter (DelayedUpdate)
            divider.setAlpha(0.0f);
            labelView.setAlpha(0.0f);
            bottomView.setAlpha(0.0f);
        }
        // The rest of the setup waits for the list's layout; the listener gets the reached day as
        // an index (dayNumber - 1) and as a count (dayNumber).
        recycler.getViewTreeObserver().addOnGlobalLayoutListener(new StreakLayoutListener(this, recycler, days, dayView, mascotView,
                playAnimations, titleView, getResources().getDimensionPixelSize(R.dimen.streak_slide_offset), messageView, bodyView,
                digitView, dayNumber - 1, dayNumber));
    }

    @Override
    public void onResume() {
        super.onResume();
        // closing and active change together in onResume and onPause, so a counter step posted
        // before a pause finds the screen going away.
        closing = false;
        active = true;
    }

    @Override
    public void onPause() {
        active = false;
        closing = true;
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the type is saved; everything else is rebuilt from StreakState when the screen is
        // restored.
        outState.putInt("screenType", screenType);
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending runnable, so no StreakDigitUpdater runs against the
        // views of a destroyed layout.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    // showing (between onResume and onPause)
    public boolean active;

    /**
     * The week row (dayView) is laid out while the screen shows: its days show as they are.
     */
    public void onViewReady(View dayView) {
        restoreDays(dayView);
    }

    /**
     * The screen starts again from its beginning (its entry plays again).
     */
    public void restart() {
        AppUtils.updateFragment(getActivity(), this);
    }

    public void hideView(View view) {
        // INVISIBLE keeps the view's space, so the layout around it does not shift.
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * The week row is laid out: the counter rolls up to today's count after delay ms (at once
     * without the entry), and the rest of the screen follows it. position and unitCount are the
     * row's day the streak reached and the days it holds this week.
     */
    public void animateDays(View dayView, int position, int unitCount, boolean animateEntry, StreakAdapter adapter, int delay) {
        // The row becomes visible before the counter step is scheduled, so the days show while the
        // digits roll.
        dayView.setVisibility(View.VISIBLE);
        // The label is set again from unitCount, replacing the text onViewCreated gave it.
        labelView.setText(getString(R.string.streak_week_label, unitCount));
        // Without the entry the step is still posted through handler, with no delay, so
        // onDestroyView can still cancel it.
        handler.postDelayed(new StreakDigitUpdater(this, bodyView, digitView, R.color.streak_counter_previous, R.color.text_color_26,
                animateEntry, hintView, divider, labelView, recycler, messageView, bottomView, titleView, adapter),
                animateEntry ? delay : 0L);
    }

    /**
     * A restored screen shows its days as they are, without the entry.
     */
    public void restoreDays(View dayView) {
        dayView.setVisibility(View.VISIBLE);
        ((StreakAdapter) recycler.getAdapter()).reveal();
    }

    public String getStreakMessage(int streak) {
        // The count is formatted with AppPrefs.formatNumber before it goes into the string.
        return getString(R.string.streak_message, AppPrefs.formatNumber(streak, true));
    }

    public String getDayMessage(int dayNumber) {
        // Day 7 has a message of its own; days 1 to 6 put their number into the general message.
        return dayNumber == 7 ? getString(R.string.streak_day_message_week) : getString(R.string.streak_day_message, dayNumber);
    }
}
