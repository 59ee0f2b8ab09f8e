/*
 * Plain settings holder read when a chips row is laid out.
 */
package unnamed;

/**
 * How the chips of a row are laid: the gap between them (px) and their gravity.
 */
public class ChipsLayoutSpec {
    public int gap;
    public int gravity = android.view.Gravity.CENTER_VERTICAL;
}
