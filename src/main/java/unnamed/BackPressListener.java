/*
 * Callback for a back press, with no way to consume it.
 */
package unnamed;

/**
 * Told that the user pressed back.
 */
public interface BackPressListener {
    void onBackPressed();
}
