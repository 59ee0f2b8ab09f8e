/*
 * Wraps the Rect that an item of a row is placed in; the Rect itself stays mutable.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Where an item of a row is placed.
 */
public final class ItemRect {
    public final Rect rect;

    public ItemRect(Rect rect) {
        this.rect = rect;
    }
}
