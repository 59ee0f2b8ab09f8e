package unnamed;

/**
 * The content screen as the app shows it by default.
 */
public class DefaultScreenConfig extends ScreenConfig {
}
