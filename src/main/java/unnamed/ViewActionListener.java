/*
 * A click contract whose result says whether the click was consumed.
 */
package unnamed;

import android.view.View;

/**
 * A click on a view, as the merged dispatchers answer it (true if they consumed it).
 */
public interface ViewActionListener {
    boolean onClick(View view);
}
