/*
 * Holds a loading view, a status panel and a picker that other code shows and fills. It declares
 * no behaviour of its own.
 */
package unnamed;

import android.view.View;

/**
 * An onboarding step to pick an item from a list, with a loading view and a status panel
 * (ActionRunnable4 kinds 8 and 9).
 */
public class PickerScreen extends BaseFragment3 {
    public View loadingView;
    public StatusPanel statusPanel;
    public ItemPicker picker;
}
