/*
 * Runs the app's launch path under Robolectric and prints what the user would see. The splash
 * activity is built and set up, the Intent it started is read from its shadow and used to build
 * the next activity, and the main looper is advanced. printTexts then walks the window's view tree
 * into one printed block.
 */
package com.norvotix.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches SplashActivity as the launcher does, follows it to the
 * screen it opens next and prints that screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is loaded by name from the Intent, so whichever screen the splash chooses is
        // opened with that same Intent; if the splash starts nothing, next is null and the test
        // fails here.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(screen, next).setup().visible().get();
        // what the screen animates in on its first seconds (the onboarding's typed question)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        StringBuilder out = new StringBuilder("Screen: " + screen.getSimpleName() + "\n");
        printTexts(shown.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    private static void printTexts(View view, StringBuilder out) {
        // A hidden view skips its whole subtree; texts are collected depth first, in child order,
        // and empty TextViews are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), out);
        }
    }
}
