package unnamed;

/**
 * The dialog about a level that the dialog coordinator keeps while it shows.
 */
public class LevelListener extends BaseDialog {
}
