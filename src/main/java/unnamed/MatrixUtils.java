/*
 * Holds one shared RectF, 2 units wide and high, centred on the origin.
 */
package unnamed;

import android.graphics.RectF;

/**
 * Transform helpers: DEFAULT_RECT is the normalized space (-1, -1, 1, 1).
 */
public final class MatrixUtils {
    public static final RectF DEFAULT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    private MatrixUtils() {
    }
}
