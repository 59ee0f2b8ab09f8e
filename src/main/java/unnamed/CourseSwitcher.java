/*
 * Switches the current course by saving its id and, when asked, recreating the activity so its
 * screens reload.
 */
package unnamed;

import android.app.Activity;

/**
 * Makes a course the current one; with recreate the activity starts again in it.
 */
public final class CourseSwitcher {
    public final Activity activity;
    public final boolean recreate;

    public CourseSwitcher(Activity activity, boolean recreate) {
        this.activity = activity;
        this.recreate = recreate;
    }

    public void apply(int courseId) {
        // With a null activity, apply does nothing at all, not even saving the course.
        if (activity == null) {
            return;
        }
        // The course is saved before recreate so the restarted activity reads the new course.
        AppPreferences.setCurrentCourseCode(activity, courseId);
        if (recreate) {
            activity.recreate();
        }
    }
}
