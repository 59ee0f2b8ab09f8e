package unnamed;

/**
 * A dialog over the activity that the dialog coordinator keeps while it shows.
 */
public class ActivityListener extends BaseDialog {
}
