/*
 * Has a single no-argument method, called once the started activity returns.
 */
package unnamed;

/**
 * Told that an activity started for a result came back.
 */
public interface ActivityResultCallback {
    void handleActivityResult();
}
