/*
 * openContent records which content type was opened and shows its title and message in a dialog,
 * with any extra appended after a blank line.
 */
package unnamed;

/**
 * A screen of the app's content (rules, notes): an item of it opens as a message with its title
 * and text (and the extra line under it, when there is one).
 */
public class ContentActivity extends BaseActivity {
    public int openContentType;

    public void openContent(int contentType, String title, String text, String extra) {
        openContentType = contentType;
        // Text "A" with extra "B" gives "A", a blank line, then "B"; a null or empty extra leaves
        // the text alone.
        String message = extra == null || extra.isEmpty() ? text : text + "\n\n" + extra;
        new AlertDialogBuilder().show(this, title, message);
    }
}
