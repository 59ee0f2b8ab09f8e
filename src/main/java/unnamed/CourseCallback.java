/*
 * Lets a list item report back to its screen through one interface with four events. onExpandClick
 * also returns a boolean to its caller.
 */
package unnamed;

import android.view.View;

/**
 * What a list's item is called back with: a course picked (refreshCourses), a request's error code
 * (onIndexChanged), its dialog closed (onDismiss), a topic's open/close button (onExpandClick).
 */
public interface CourseCallback {
    void refreshCourses();

    void onIndexChanged(int code);

    void onDismiss();

    boolean onExpandClick(View view);
}
