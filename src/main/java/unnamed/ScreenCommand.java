package unnamed;

/**
 * A command that a screen's presenter carries out.
 */
public interface ScreenCommand {
}
