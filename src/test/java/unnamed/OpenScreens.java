/*
 * Collects every activity controller a test passes to add, and closeAll closes each one and then
 * empties the list, so the next test starts with none open.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

import org.robolectric.android.controller.ActivityController;

/**
 * The screens the tests open, closed after each test so that none stays subscribed to the app's
 * event bus while the next tests of the same JVM post their events.
 */
public final class OpenScreens {
    static final ArrayList<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Returns the same controller, so a caller can chain visible() and get() onto the call.
     */
    public static <T extends Activity> ActivityController<T> add(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        opened.clear();
    }
}
