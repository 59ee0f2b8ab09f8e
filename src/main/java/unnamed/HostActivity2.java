package unnamed;

/**
 * An activity that hosts the app's screens.
 */
public class HostActivity2 extends Activity2 {
}
