package unnamed;

/**
 * The find-pairs dialog the dialog coordinator keeps as its list dialog; its openers give it its
 * content.
 */
public class DialogListener2 extends BaseDialog {
}
