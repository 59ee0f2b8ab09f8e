/*
 * One call that moves to a home screen, optionally dropping the earlier screens.
 */
package unnamed;

/**
 * Moves the app to a screen (clearBackStack: the screens before it go).
 */
public interface ScreenRouter {
    void navigateTo(HomeScreen screen, boolean clearBackStack);
}
