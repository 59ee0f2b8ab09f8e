/*
 * No-argument callback that runs when the user asks for the install.
 */
package unnamed;

/**
 * Told that the user asked to install an app the screen needs (the voice search's app).
 */
public interface InstallPrompt {
    void onInstallRequested();
}
