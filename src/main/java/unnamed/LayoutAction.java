/*
 * execute acts only when the fragment's root view and header both exist, and returns quietly
 * otherwise. It gives the header's height to the battery list as top padding and keeps the list's
 * other three paddings. getHeight is 0 before layout, so this must run after the header is laid
 * out.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvotix.indonesian.R;

/**
 * Work once a screen's view is laid out; kind 1: the battery screen's header is measured, so the
 * list starts below it.
 */
public final class LayoutAction implements Executable {
    public final BatteryFragment fragment;
    public final FragmentActivity activity;
    public final int courseId;
    public final byte kind;

    public LayoutAction(BatteryFragment fragment, FragmentActivity activity, int courseId, byte kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.courseId = courseId;
        this.kind = kind;
    }

    @Override
    public void execute() {
        if (fragment.rootView == null || fragment.headerLayout == null) {
            return;
        }
        View list = fragment.rootView.findViewById(R.id.battery_recycler);
        if (list != null) {
            // Example: a header measured at 180 px makes the list's top padding 180, so the first
            // row sits just under it.
            list.setPadding(list.getPaddingLeft(), fragment.headerLayout.getHeight(), list.getPaddingRight(), list.getPaddingBottom());
        }
    }
}
