/*
 * Abstract subclass of BaseDialogComponent that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseDialog extends BaseDialogComponent {
}
