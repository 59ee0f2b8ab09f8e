package unnamed;

/**
 * Base type of the dialog components.
 */
public abstract class BaseDialogComponent {
}
