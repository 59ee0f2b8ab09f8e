package com.norvotix.activities;

/**
 * The app's process-wide state.
 */
public class Application extends android.app.Application {

    // Cleared while a download runs, so that no ad interrupts it.
    public boolean adsAllowed = true;

    // Set while a cloud sync is in progress.
    public boolean isSyncing;
}
