/*
 * A Lottie animation view with g() as a second way to start playback.
 */
package com.norvotix.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie's animation view under the obfuscated name the code plays it by: g() plays the animation.
 */
public class LottieView extends LottieAnimationView {

    public LottieView(Context context) {
        super(context);
    }

    public LottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts playback the same way playAnimation does.
     */
    public void g() {
        playAnimation();
    }
}
