/*
 * A posted screen task in which only kind 10 does anything. It restores a More menu list's scroll
 * from shared preferences, handing the saved position and pixel offset to the linear layout
 * manager. Other kinds are ignored.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

/**
 * A task that a screen registers for a point of its life; kind picks what it does. Kind 10, when
 * a More menu screen resumes: its list goes back to the saved position and offset (both 0 when
 * none are saved).
 */
public final class FragmentCallback implements Runnable {
    public Object target;
    public final byte kind;

    public FragmentCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                Fragment fragment = (Fragment) target;
                View view = fragment.getView();
                // A run may come after the view is gone, and then, without a view or context,
                // nothing is restored.
                if (view == null || fragment.getContext() == null) {
                    return;
                }
                RecyclerView list = view.findViewById(R.id.recycle_view);
                // Only a list with a LinearLayoutManager is restored, since the restore goes
                // through that class's scrollToPositionWithOffset.
                if (list != null && list.getLayoutManager() instanceof LinearLayoutManager) {
                    // Mode 0 opens the preferences as private. Missing keys give 0, so with
                    // nothing saved the list goes to the top.
                    SharedPreferences preferences = fragment.getContext().getSharedPreferences("languages_preferences", 0);
                    ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(
                            preferences.getInt("more_menu_scroll_position", 0), preferences.getInt("more_menu_scroll_offset", 0));
                }
                break;
            }
        }
    }
}
