/*
 * Declares showing a screen's page or its content.
 */
package unnamed;

/**
 * Shows a page of a screen, or the screen's content.
 */
public interface PageShower {
    void showPage();

    void showContentFragment();
}
