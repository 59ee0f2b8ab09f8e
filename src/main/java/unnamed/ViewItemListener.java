/*
 * Callback interface given a View and an int when an item is selected.
 */
package unnamed;

import android.view.View;

public interface ViewItemListener {
    void onItemSelected(View view, int i);
}
