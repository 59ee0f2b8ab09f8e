package unnamed;

/**
 * The shortcuts' settings, applied when their panel is confirmed.
 */
public class ShortcutConfig extends ShortcutPanel {
}
