package unnamed;

import android.view.View;

/**
 * An action on a view, answered with whether it was taken (KeyClickAction's onAction: a key of
 * the daily challenge's keyboard, through ClickHolder kind 21).
 */
public interface ViewActionHandler {
    boolean onAction(View view);
}
