/*
 * Callback called once the user has agreed to review the app.
 */
package unnamed;

/**
 * Told that the user agreed to review the app.
 */
public interface ReviewCallback {
    void onReviewRequested();
}
