/*
 * Holds the fixed route string "home" that names this destination.
 */
package unnamed;

/**
 * The app's home screen as a destination of a ScreenRouter.
 */
public class HomeScreen {
    public final String route = "home";
}
