/*
 * Single-method callback that receives the long-pressed view and answers with a boolean.
 */
package unnamed;

import android.view.View;

/**
 * Told of a long click on an item; true when it was consumed.
 */
public interface LongClickHandler {
    boolean onItemLongClick(View view);
}
