package unnamed;

/**
 * The base of the game session activities.
 */
public class AppActivity extends HostActivity {
}
