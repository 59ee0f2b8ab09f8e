/*
 * Three untyped fields, all null until set; readers cast them back.
 */
package unnamed;

/**
 * A tutorials screen waiting for its files: the query it listens to, the screen and the view to
 * fill.
 */
public class PendingTutorialView {
    public Object query;
    public Object fragment;
    public Object view;
}
