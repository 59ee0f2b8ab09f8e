/*
 * Callback for a view click that returns whether the click was consumed.
 */
package unnamed;

import android.view.View;

/**
 * Told of a click on a view; true when it was consumed.
 */
public interface ClickResultListener {
    boolean onClick(View view);
}
