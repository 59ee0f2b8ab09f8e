/*
 * Shows a number as a row of digit slots, each a frame stacking the current digit, the next digit
 * and a fading overlay. Slots are made on demand and kept in holders for reuse, and setDigitCount
 * puts the first count of them back into the row. showValue and finishAnimation set every slot at
 * rest at once. Outside code moves the texts during a change, and completeDigit then turns the
 * slid-in digit into the current one.
 */
package com.norvotix.fragments.streak.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

import unnamed.DigitHolder;

/**
 * The streak counter: one slot per digit, side by side. A changed digit slides up out of its slot
 * while the new one slides in from below (StreakDigitUpdater drives it).
 */
public class AnimatedDigitView extends LinearLayout {
    /**
     * Only grows: slots past the current count stay here, detached, to be reused later.
     */
    public final ArrayList<DigitHolder> holders = new ArrayList<>();
    // The colour resource behind the digits (0: none set yet)
    public int backgroundColor;

    public AnimatedDigitView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public AnimatedDigitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * text padded on the left with spaces to count characters: pad(3, "12") is " 12".
     */
    public static String pad(int count, String text) {
        // Text already count characters or longer gets no padding, e.g. pad(2, "123") is "123".
        StringBuilder padded = new StringBuilder();
        for (int i = text.length(); i < count; i++) {
            padded.append(' ');
        }
        return padded.append(text).toString();
    }

    /**
     * Shows count slots, in order, making the missing ones.
     */
    public void setDigitCount(int count) {
        // Only the missing slots are created, so going from 2 to 3 digits keeps the first two
        // slots.
        while (holders.size() < count) {
            holders.add(newHolder());
        }
        // Detaching every slot first leaves each container without a parent, so attach re-adds it
        // in order.
        removeAllViews();
        // backgroundColor holds a resource id; 0 means none is set, so the fades go to
        // transparent.
        int color = backgroundColor == 0 ? Color.TRANSPARENT : getContext().getColor(backgroundColor);
        for (int i = 0; i < count; i++) {
            DigitHolder holder = holders.get(i);
            // Opaque at the top and bottom edges, so a sliding digit fades out of its slot
            holder.overlay.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{color, Color.TRANSPARENT, Color.TRANSPARENT, color}));
            // Slots from count onward stay detached, so a shorter number shows fewer slots.
            attach(holder);
        }
    }

    public DigitHolder newHolder() {
        FrameLayout container = new FrameLayout(getContext());
        TextView currentText = new TextView(getContext());
        TextView nextText = new TextView(getContext());
        // An ImageView with no image takes no room while the slot is sized, so the digits alone size
        // it; the three match the slot once it is (FrameLayout measures its match-parent children
        // again when they are more than one).
        View overlay = new ImageView(getContext());
        setupStyle(currentText);
        setupStyle(nextText);
        container.addView(currentText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        container.addView(nextText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        container.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        DigitHolder holder = new DigitHolder(container, currentText, nextText, overlay);
        // A new slot starts at rest, with its overlay hidden.
        reset(holder);
        return holder;
    }

    /**
     * Back to rest: no movement, both digits opaque, the overlay hidden.
     */
    public static void reset(DigitHolder holder) {
        // Running animations are cancelled before the properties are set, or they would keep
        // overwriting them.
        holder.currentText.animate().cancel();
        holder.nextText.animate().cancel();
        holder.overlay.animate().cancel();
        holder.currentText.setTranslationY(0.0F);
        holder.currentText.setAlpha(1.0F);
        holder.nextText.setTranslationY(0.0F);
        holder.nextText.setAlpha(1.0F);
        holder.overlay.setAlpha(0.0F);
        holder.overlay.setVisibility(INVISIBLE);
    }

    public void attach(DigitHolder holder) {
        // addView fails on a child that already has a parent, so a container already in a layout
        // is skipped.
        if (holder.container.getParent() == null) {
            addView(holder.container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public static void setupStyle(TextView text) {
        // The size is read in pixels, so it is applied with COMPLEX_UNIT_PX to avoid scaling it
        // twice.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getResources().getDimension(R.dimen.big_xxxxxx_text_size));
        text.setTypeface(Typeface.DEFAULT_BOLD);
        text.setGravity(Gravity.CENTER);
        text.setIncludeFontPadding(false);
    }

    /**
     * The slot at rest on digit (a ' ' leaves it empty), in the colour colorRes.
     */
    public void showDigit(DigitHolder holder, int colorRes, char digit) {
        reset(holder);
        // The slot keeps its width for a space but shows nothing in it.
        holder.currentText.setText(digit == ' ' ? "" : String.valueOf(digit));
        holder.currentText.setTextColor(getContext().getColor(colorRes));
        holder.currentText.setVisibility(digit == ' ' ? INVISIBLE : VISIBLE);
        holder.nextText.setVisibility(INVISIBLE);
        holder.container.setVisibility(VISIBLE);
    }

    /**
     * The counter at rest on value, once every changed digit has slid in.
     */
    public void finishAnimation(int backgroundColorRes, int textColorRes, int value) {
        // Lays out the final value the same way showValue does.
        showValue(backgroundColorRes, textColorRes, value);
    }

    /**
     * Shows value at once, its digits in textColorRes over backgroundColorRes.
     */
    public void showValue(int backgroundColorRes, int textColorRes, int value) {
        // Saved before setDigitCount, which builds the slot fades from it.
        backgroundColor = backgroundColorRes;
        String text = String.valueOf(value);
        // One slot per character, e.g. 205 needs three slots and 9 needs one; a minus sign would
        // take a slot of its own.
        setDigitCount(text.length());
        for (int i = 0; i < text.length(); i++) {
            showDigit(holders.get(i), textColorRes, text.charAt(i));
        }
    }

    public int dp(int dp) {
        // Rounds to the nearest pixel, e.g. 3 dp at density 2.75 is 8.25, giving 8.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Unlike reset, this leaves translation, alpha and visibility where the animations stopped.
     */
    public void cancelAnimations(DigitHolder holder) {
        holder.currentText.animate().cancel();
        holder.nextText.animate().cancel();
        holder.overlay.animate().cancel();
    }

    /**
     * The next digit has taken the slot: it becomes the digit shown, and onDone hears of it.
     */
    public void completeDigit(DigitHolder holder, Runnable onDone) {
        // Takes the incoming digit's text and colour, so the slot looks the same when the incoming
        // text is hidden.
        CharSequence next = holder.nextText.getText();
        holder.currentText.animate().cancel();
        holder.currentText.setText(next);
        holder.currentText.setTextColor(holder.nextText.getCurrentTextColor());
        holder.currentText.setTranslationY(0.0F);
        holder.currentText.setAlpha(1.0F);
        // An empty next text, from a slot that is losing its digit, leaves the current text
        // hidden.
        holder.currentText.setVisibility(next != null && next.length() > 0 ? VISIBLE : INVISIBLE);
        holder.nextText.setVisibility(INVISIBLE);
        holder.nextText.setTranslationY(0.0F);
        // The overlay fades out over 140 ms with no delay; that fade isn't waited for.
        holder.overlay.animate().alpha(0.0F).setStartDelay(0L).setDuration(140L).start();
        // onDone runs at once and must not be null.
        onDone.run();
    }
}
