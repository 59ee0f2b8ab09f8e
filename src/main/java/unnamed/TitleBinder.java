/*
 * Holds the TitleController it was built with; the field is final, so the controller never
 * changes.
 */
package unnamed;

/**
 * Puts the title of its controller on the views it binds.
 */
public final class TitleBinder {
    public final TitleController controller;

    public TitleBinder(TitleController controller) {
        this.controller = controller;
    }
}
