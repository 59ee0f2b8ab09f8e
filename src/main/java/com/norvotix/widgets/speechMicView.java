/*
 * Animates a listening indicator: a ring that grows and fades behind a microphone image, repeated
 * while listening is true. The constructor adds the ring as child 0 and the image as child 1, then
 * hides the view. start colours both as ovals, shows the view and begins pulse, which schedules
 * itself on the main-thread handler every duration ms. stop clears the flag, removes the pending
 * pulse and hides the view again. getChildAt(0) and getChildAt(1) depend on this child order.
 */
package com.norvotix.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shown while speech is being listened to: a ring in primaryColor pulses every duration ms
 * around the microphone (child 1) in secondaryColor.
 */
public class speechMicView extends FrameLayout {
    public int primaryColor = 0xFF00AFF0;
    public int secondaryColor = 0xFFFFFFFF;
    public long duration = 500;
    /**
     * Uses the main looper, so pulses run on the UI thread whichever thread built the view.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pulseTask;
    public boolean listening;

    public speechMicView(Context context) {
        this(context, null);
    }

    public speechMicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View ring = new View(context);
        addView(ring, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ImageView mic = new ImageView(context);
        addView(mic, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setVisibility(INVISIBLE);
    }

    public static GradientDrawable oval(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public final void start() {
        getChildAt(0).setBackground(oval(primaryColor));
        getChildAt(1).setBackground(oval(secondaryColor));
        setVisibility(VISIBLE);
        listening = true;
        pulse();
    }

    public final void pulse() {
        // pulse checks the flag on each run, which ends the chain if stop ran while a pulse was
        // pending.
        if (!listening) {
            return;
        }
        AnimationSet set = new AnimationSet(true);
        // Scales from 1 to 1.4 about the centre (pivot 0.5 of its own size), so the ring spreads
        // 20% past each side while the fade takes it to transparent.
        set.addAnimation(new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1.0f, 0.0f));
        set.setDuration(duration);
        getChildAt(0).startAnimation(set);
        // The method reference is kept so stop can remove it; with duration 500 the ring animation
        // restarts every half second.
        pulseTask = this::pulse;
        handler.postDelayed(pulseTask, duration);
    }

    public final void stop() {
        listening = false;
        if (pulseTask != null) {
            handler.removeCallbacks(pulseTask);
            pulseTask = null;
        }
        // Dropping the running animation puts the ring back at full size and opacity for the next
        // start.
        getChildAt(0).clearAnimation();
        setVisibility(INVISIBLE);
    }
}
