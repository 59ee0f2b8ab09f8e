package unnamed;

/**
 * An app activity that hosts fragments: the type that screens and adapters take as their activity.
 */
public class Activity2 extends BaseActivity {
    // Read before a screen is opened from a handler (TaggedHolder's password reset); set by no one yet.
    public static boolean enabled;
}
