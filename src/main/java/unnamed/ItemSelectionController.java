/*
 * Contract for a component that gets a selection listener, can be locked, reset or shown, reports
 * its selection state and handles selection events.
 */
package unnamed;

public interface ItemSelectionController {

    void setListener(SelectionListener v);

    boolean isActive();

    boolean isEnabled();

    void setLocked(boolean v);

    void reset();

    void setVisible(boolean v);

    SelectionState getSelectionState();

    boolean handleSelection(SelectionSource v, SelectionEvent w);
}
