/*
 * Refreshes a streak screen in one run. Unless the fragment is detached or closing, it animates
 * the streak counter digit by digit from the previous value to the current one, and fades in a
 * streak message in mode 5. It then posts a DelayedUpdate with the captured views, after a delay
 * sized to those animations. The fragment's animationsEnabled and playAnimations flags together
 * decide whether anything animates and how long the follow-up waits.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.fragments.streak.utils.AnimatedDigitView;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class StreakDigitUpdater implements Runnable {
    /**
     * Hidden when the fragment is closing; otherwise it is handed on to DelayedUpdate.
     */
    public final View rootView;
    /**
     * May be null, in which case the counter animation is skipped.
     */
    public final AnimatedDigitView digitView;
    /**
     * Colour resource for the old digits before they change.
     */
    public final int colorRes;
    /**
     * Colour resource for new and unchanged digits and for the finished counter.
     */
    public final int textColorRes;
    /**
     * Gates the streak message and is passed on to DelayedUpdate.
     */
    public final boolean animate;
    /**
     * May be null; it carries the streak message as a hint while its text fades in.
     */
    public final TextView hintView;
    /**
     * This view and the label, recycler, custom text view, bottom view, title and callback are not
     * touched here; they are only passed on to DelayedUpdate.
     */
    public final View divider;
    public final TextView labelView;
    public final RecyclerView recycler;
    public final TextViewCustom customView;
    public final View bottomView;
    public final TextView titleView;
    public final StreakAdapter callback;
    public final GameFragment36 fragment;

    /**
     * The fragment comes first among the arguments but is stored last; every other argument maps
     * one to one onto a field.
     */
    public StreakDigitUpdater(GameFragment36 fragmentRef, View rootView, AnimatedDigitView digitView, int colorRes, int textColorRes, boolean animate, TextView hintView, View divider, TextView labelView, RecyclerView recycler, TextViewCustom customView, View bottomView, TextView titleView, StreakAdapter callback) {
        this.rootView = rootView;
        this.digitView = digitView;
        this.colorRes = colorRes;
        this.textColorRes = textColorRes;
        this.animate = animate;
        this.hintView = hintView;
        this.divider = divider;
        this.labelView = labelView;
        this.recycler = recycler;
        this.customView = customView;
        this.bottomView = bottomView;
        this.titleView = titleView;
        this.callback = callback;
        this.fragment = fragmentRef;
    }

    @Override
    public final void run() {
        GameFragment36 fragment = this.fragment;
        Context context = fragment.getContext();
        // delayFactor is 1 or 0 and multiplies both the message animation timings and the final
        // post delay, so all of these become 0 when animations are disabled.
        int delayFactor = fragment.animationsEnabled ? 1 : 0;
        // Does nothing if the fragment has no context or is not added.
        if (context != null && fragment.isAdded()) {
            boolean closing = fragment.closing;
            View rootView = this.rootView;
            // A closing fragment only has its root view hidden, and no animation or delayed update
            // follows.
            if (closing) {
                fragment.hideView(rootView);
                return;
            }
            long delay;
            // The base delay is the alpha delay plus the alpha animation length plus 600 ms.
            // Example: if those resources were 300 and 400, it would be 1300 ms.
            if (fragment.playAnimations) {
                int alphaDelay = fragment.getResources().getInteger(R.integer.onboarding_alpha_delay);
                delay = fragment.getResources().getInteger(R.integer.onboarding_alpha_animation) + alphaDelay + 600;
            } else {
                delay = 0L;
            }
            if (fragment.playAnimations) {
                AnimatedDigitView digitView = this.digitView;
                if (digitView != null) {
                    // The counter runs from streak minus one to streak, with both values padded to
                    // the longer length so the positions line up. Example: 9 to 10 gives a digit
                    // count of 2.
                    int streak = fragment.streakInfo.currentStreak;
                    int previous = streak - 1;
                    ArrayList holders = digitView.holders;
                    int backgroundColor = digitView.backgroundColor;
                    // A background colour of 0 counts as unset and falls back to app_background.
                    digitView.backgroundColor = backgroundColor == 0 ? R.color.app_background : backgroundColor;
                    String previousText = String.valueOf(previous);
                    String currentText = String.valueOf(streak);
                    int digitCount = Math.max(previousText.length(), currentText.length());
                    String paddedPrevious = AnimatedDigitView.pad(digitCount, previousText);
                    String paddedCurrent = AnimatedDigitView.pad(digitCount, currentText);
                    digitView.setDigitCount(digitCount);
                    ArrayList changed = new ArrayList<>();
                    int textColorRes = this.textColorRes;
                    for (int index = 0; index < digitCount; index++) {
                        DigitHolder holder = (DigitHolder) holders.get(index);
                        char oldDigit = paddedPrevious.charAt(index);
                        char newDigit = paddedCurrent.charAt(index);
                        // Each holder is reset and reattached, then shows the old digit while the
                        // next digit is hidden and transparent, so every position starts from the
                        // previous value; a blank padded position shows an empty, invisible text.
                        AnimatedDigitView.reset(holder);
                        digitView.attach(holder);
                        holder.overlay.setVisibility(4);
                        holder.overlay.setAlpha(0.0F);
                        holder.container.setVisibility(0);
                        holder.currentText.setText(oldDigit == ' ' ? "" : String.valueOf(oldDigit));
                        holder.currentText.setTextColor(digitView.getContext().getColor(this.colorRes));
                        AnimatedDigitView.setupStyle(holder.currentText);
                        holder.currentText.setVisibility(oldDigit == ' ' ? 4 : 0);
                        holder.nextText.setText(newDigit == ' ' ? "" : String.valueOf(newDigit));
                        holder.nextText.setTextColor(digitView.getContext().getColor(textColorRes));
                        AnimatedDigitView.setupStyle(holder.nextText);
                        holder.nextText.setVisibility(4);
                        holder.nextText.setAlpha(0.0F);
                        // Positions with equal digits are shown as final at once, and only
                        // differing positions go into changed.
                        if (oldDigit != newDigit) {
                            changed.add(Integer.valueOf(index));
                        } else {
                            digitView.showDigit(holder, textColorRes, newDigit);
                        }
                    }
                    // With no changed digit, the counter is finished immediately.
                    if (changed.isEmpty()) {
                        digitView.finishAnimation(digitView.backgroundColor, textColorRes, streak);
                    } else if (changed.isEmpty()) {
                        digitView.finishAnimation(digitView.backgroundColor, textColorRes, streak);
                    } else {
                        // The count starts at the number of changed digits and is shared through
                        // one CountdownCallback, which is passed to every digit's end action or to
                        // completeDigit.
                        AtomicInteger remaining = new AtomicInteger(changed.size());
                        CountdownCallback onDone = new CountdownCallback(digitView, remaining, textColorRes, streak);
                        int changedCount = changed.size();
                        int i = 0;
                        while (i < changedCount) {
                            Object position = changed.get(i);
                            i++;
                            DigitHolder holder = (DigitHolder) holders.get((Integer) position);
                            // The slide distance is the current or measured text height, or the
                            // large text size dimension when the view has no size yet, and it is
                            // never less than 24 dp.
                            int height = holder.currentText.getHeight();
                            if (height <= 0) {
                                height = holder.currentText.getMeasuredHeight();
                            }
                            if (height <= 0) {
                                height = (int) digitView.getResources().getDimension(R.dimen.big_xxxxxx_text_size);
                            }
                            int offset = Math.max(digitView.dp(24), height);
                            digitView.cancelAnimations(holder);
                            // The overlay is drawn above the digit texts and fades in over 140 ms
                            // after an 80 ms delay.
                            holder.overlay.bringToFront();
                            holder.overlay.setVisibility(0);
                            holder.overlay.setAlpha(0.0F);
                            holder.overlay.animate().alpha(1.0F).setStartDelay(80L).setDuration(140L).start();
                            // A new digit slides up from the offset to 0 over 520 ms while the old
                            // one slides up by the offset. When only the old digit exists, it
                            // fades out instead. When neither digit exists, the position completes
                            // at once.
                            boolean hadDigit = holder.currentText.getVisibility() == 0;
                            boolean hasNext = holder.nextText.getText() != null && holder.nextText.getText().length() > 0;
                            if (hasNext) {
                                holder.nextText.setVisibility(0);
                                holder.nextText.setAlpha(1.0F);
                                holder.nextText.setTranslationY(offset);
                            }
                            if (hadDigit) {
                                holder.currentText.animate().translationY(-offset).setStartDelay(0L).setDuration(520L).start();
                            }
                            if (hasNext) {
                                holder.nextText.animate().translationY(0.0F).setStartDelay(0L).setDuration(520L)
                                        .withEndAction(new EndActionListener(digitView, holder, onDone, (byte) 0)).start();
                            } else if (hadDigit) {
                                holder.currentText.animate().alpha(0.0F).setStartDelay(0L).setDuration(520L)
                                        .withEndAction(new EndActionListener(digitView, holder, onDone, (byte) 1)).start();
                            } else {
                                digitView.completeDigit(holder, onDone);
                            }
                        }
                    }
                }
            }
            // The message appears only in mode 5 with animate set; its delay uses 500 ms instead
            // of 600 and replaces the earlier delay for the final post.
            if (fragment.mode == 5 && this.animate) {
                if (fragment.playAnimations) {
                    int alphaDelay = fragment.getResources().getInteger(R.integer.onboarding_alpha_delay);
                    delay = fragment.getResources().getInteger(R.integer.onboarding_alpha_animation) + alphaDelay + 500;
                } else {
                    delay = 0L;
                }
                String message = fragment.getStreakMessage(fragment.streakInfo.currentStreak);
                long factor = delayFactor;
                if (fragment.getContext() != null) {
                    TextView hintView = this.hintView;
                    if (hintView != null && message != null) {
                        hintView.setVisibility(0);
                        // The hint background drawable is chosen by the dark-theme check.
                        boolean darkTheme = AppPrefs.isDarkTheme(fragment.getActivity(), AppPreferences.getThemeMode(fragment.getActivity()));
                        hintView.setBackground(fragment.getContext().getDrawable(darkTheme ? 2131231996 : 2131231995));
                        Spanned hint = Html.fromHtml(message, 0);
                        Spanned text = Html.fromHtml(message, 0);
                        // The message is set as a hint with a transparent hint colour while the
                        // text starts empty; the text itself is handed to HintAnimationEnd for the
                        // end of the fade.
                        hintView.setHint(hint);
                        hintView.setHintTextColor(0);
                        if (fragment.playAnimations) {
                            hintView.setAlpha(0.0F);
                            hintView.setText("");
                            // The start delay and duration are the alpha resources multiplied by
                            // factor, so both are 0 when animations are disabled.
                            hintView.animate().alpha(1.0F)
                                    .setStartDelay(fragment.getResources().getInteger(R.integer.onboarding_alpha_delay) * factor)
                                    .setDuration(fragment.getResources().getInteger(R.integer.onboarding_alpha_animation) * factor)
                                    .withEndAction(new HintAnimationEnd(fragment, hintView, text, (byte) 3));
                        } else {
                            // Without animations, the text is shown at once and fully opaque.
                            hintView.setAlpha(1.0F);
                            hintView.setText(text);
                        }
                    }
                }
            }
            Handler handler = fragment.handler;
            TextView titleView = this.titleView;
            StreakAdapter callback = this.callback;
            boolean animate = this.animate;
            View divider = this.divider;
            AnimatedDigitView digitView = this.digitView;
            TextView labelView = this.labelView;
            RecyclerView recycler = this.recycler;
            TextViewCustom customView = this.customView;
            View bottomView = this.bottomView;
            // Posts after delay times delayFactor when playAnimations is set, and immediately
            // otherwise. Example: a delay of 1300 with factor 1 waits 1300 ms, and with factor 0
            // it posts at once.
            handler.postDelayed(new DelayedUpdate(this, rootView, animate, divider, digitView, labelView, recycler, customView, bottomView, titleView, callback), fragment.playAnimations ? delayFactor * delay : 0L);
        }
    }
}
