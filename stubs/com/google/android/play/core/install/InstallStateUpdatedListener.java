/*
 * Stand-in for Play Core's InstallStateUpdatedListener (com.google.android.play.core.install),
 * which no registry serves: told each install state of an in-app update.
 */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onInstallStateUpdated(zza state);
}
