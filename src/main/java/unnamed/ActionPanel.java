/*
 * Subclasses decide what startAction does with the context, the three integer codes and the texts;
 * actionButton is the view that starts it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A panel with a button that starts its action (with the codes and texts the action needs).
 */
public abstract class ActionPanel {
    public View actionButton;

    public abstract void startAction(Context context, int first, int second, int third, String[] texts);
}
