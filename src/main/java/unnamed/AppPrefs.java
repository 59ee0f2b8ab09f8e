package unnamed;

/**
 * AppUtils under the name much of the app calls it by: its helpers are AppUtils' own.
 */
public class AppPrefs extends AppUtils {
}
