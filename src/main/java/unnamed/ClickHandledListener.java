/*
 * Click contract that returns whether the click was consumed.
 */
package unnamed;

import android.view.View;

/**
 * A click; true when it was taken care of.
 */
public interface ClickHandledListener {
    boolean onClickHandled(View view);
}
