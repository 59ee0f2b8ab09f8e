/*
 * Three callbacks that set or clear a popup-showing flag, one of them tied to resume.
 */
package unnamed;

/**
 * Follows whether a screen's popup is showing.
 */
public interface ScreenStateListener {
    void setShowingFlag();

    void clearShowingFlag();

    void clearShowingFlagOnResume();
}
