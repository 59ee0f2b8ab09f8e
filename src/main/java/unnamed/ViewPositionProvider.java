/*
 * A contract giving edge coordinates for a single view, for the first and last laid-out views, and
 * for the content's end.
 */
package unnamed;

import android.view.View;

/**
 * Where the views of a chips layout start and end along its rows.
 */
public interface ViewPositionProvider {
    int getViewStart(View view);

    int getViewEnd(View view);

    int getFirstViewStart();

    int getLastViewEnd();

    int getContentEnd();
}
