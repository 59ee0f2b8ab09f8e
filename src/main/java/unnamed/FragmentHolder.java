package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Holds the handler of a screen or dialog for the tasks that act on it.
 */
public class FragmentHolder {
    public Object handler;
    public FragmentActivity activity;

    public FragmentHolder() {
    }

    public FragmentHolder(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Whether the activity can show a new screen now: it is not finishing and its state is not
     * saved.
     */
    public boolean isReady() {
        return activity != null && !activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved();
    }
}
