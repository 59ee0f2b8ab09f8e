/*
 * resetListener stays null until the row's owner assigns one.
 */
package unnamed;

/**
 * A row with a reset button; resetListener is told which item was reset.
 */
public class ResetRow {
    public ResetListener resetListener;
}
