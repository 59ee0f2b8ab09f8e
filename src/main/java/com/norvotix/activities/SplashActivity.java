/*
 * Counts each launch in the preferences and at once routes on: to onboarding while no native
 * language is set, otherwise to MainActivity. It then finishes, so Back from the next screen does
 * not return to the splash.
 */
package com.norvotix.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import unnamed.AppPreferences;

/**
 * The launcher: it starts the app and goes on to MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    public WeakReference<Context> contextRef;

    // The state the app started in, compared later to tell whether a restart is needed.
    public int startState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextRef = new WeakReference<>(this);
        // the app's starts are counted ("app_session_count": the sync waits for the first)
        AppPreferences.saveInt(AppPreferences.getAppSessionCount(this) + 1, this, "app_session_count");
        continueStartup(false);
    }

    /**
     * Goes on to the main screen and finishes the splash. resumed is true when startup goes on
     * after a prompt of the splash.
     */
    public void continueStartup(boolean resumed) {
        // A second call after finish() has begun starts no second screen.
        if (isFinishing()) return;
        startActivity(new Intent(this, unnamed.AppPreferences.isNativeLanguageUnset(this) ? unnamed.OnboardingActivity.class : MainActivity.class));
        finish();
    }
}
