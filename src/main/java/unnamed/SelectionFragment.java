/*
 * Tracks selection over the model's items. toggleItem and deselectItem flip an item's flag and
 * report through notifyItem to notifyItemState, which recounts the selected items into
 * selectedCount. A long press (change 11) first switches the model to mode 1.
 */
package unnamed;

/**
 * An onboarding step with a choice: its primary button goes to step 7, its secondary one on.
 */
public class SelectionFragment extends BaseFragment3 {

    // As a selection list (ActionDispatcher's selection roles): its state, its view, and what the
    // user selected.
    public SelectionModel model = new SelectionModel();
    public android.view.View rootView;
    public int selectedCount;

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    /**
     * The screen's state (0 the list) with the count selected.
     */
    public void updateState(int state, int count) {
        // selectedCount is taken from the argument rather than recounted from the items.
        updateState(state);
        selectedCount = count;
    }

    public void setMode(int mode) {
        model.mode = (byte) mode;
    }

    public void toggleItem(SelectableItem item) {
        item.selected = !item.selected;
        notifyItem(item.selected ? 6 : 7, item);
    }

    public void deselectItem(SelectableItem item) {
        item.selected = false;
        notifyItem(7, item);
    }

    /**
     * Clears the flags directly without notifyItem, so no per-item change is reported.
     */
    public void clearSelection() {
        for (Object item : model.items) {
            ((SelectableItem) item).selected = false;
        }
        selectedCount = 0;
    }

    /**
     * Tells the list that an item changed (6 selected, 7 let go, 11 long pressed).
     */
    public void notifyItem(int change, SelectableItem item) {
        // indexOf gives -1 for an item that is not in the model's items.
        notifyItemState(change, item, model.items.indexOf(item), 0);
    }

    public void notifyItemState(int change, SelectableItem item, int position, int flags) {
        if (change == 11) {
            setMode(1);
        }
        // Recounts from scratch instead of adding or subtracting one, so the count stays right
        // even if an item was already in its new state; toggling on the third of three items gives
        // 3.
        int count = 0;
        for (Object each : model.items) {
            if (((SelectableItem) each).selected) {
                count++;
            }
        }
        selectedCount = count;
    }
}
