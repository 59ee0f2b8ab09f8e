/*
 * Receives a tap on a child of a sectioned list, given by its section and its place within that
 * section.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a child of a sectioned list: its section and its index in that section.
 */
public interface ChildSelectListener {
    void onChildSelected(View view, int section, int childIndex);
}
