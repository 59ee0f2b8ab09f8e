/*
 * delegate is a plain Object field with no type check.
 */
package unnamed;

/**
 * The dialog that asks the user to rate the app; its delegate is told the button pressed.
 */
public class RatingDialog extends BaseDialog {
    public Object delegate;
}
