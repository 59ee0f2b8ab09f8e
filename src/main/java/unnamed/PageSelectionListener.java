/*
 * Declares the callback a tab uses to pick a pager page.
 */
package unnamed;

/**
 * Told which page of a pager a tab picked.
 */
public interface PageSelectionListener {
    void selectPage(int page);
}
