package unnamed;

import android.view.View;

/**
 * Returns decorated child edges, padded start and end bounds, and children by index.
 */
public interface LayoutOrientationHelper {
    int getDecoratedStart(View view);

    int getStartAfterPadding();

    int getEndAfterPadding();

    View getChildAt(int index);

    int getDecoratedEnd(View view);
}
