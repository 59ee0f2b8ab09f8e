/*
 * Passes the top line, bottom line and kind straight to ScrollDividerListener and adds no
 * behaviour of its own.
 */
package unnamed;

import android.view.View;

/**
 * ScrollDividerListener under the name the reasons list uses.
 */
public class EdgeLinesListener extends ScrollDividerListener {
    public EdgeLinesListener(View topLine, View bottomLine, byte kind) {
        super(topLine, bottomLine, kind);
    }
}
