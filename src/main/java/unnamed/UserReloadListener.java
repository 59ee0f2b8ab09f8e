/*
 * Refreshes the account settings screen after the account reload completes.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 4: the signed-in account was loaded again: the account screen (the handler's target)
 * shows it anew.
 */
public final class UserReloadListener implements OnCompleteListener {
    public final MultiActionHandler2 handler;
    public final byte kind;

    public UserReloadListener(MultiActionHandler2 handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // The cast assumes the handler's target is that fragment.
        AccountSettingsFragment fragment = (AccountSettingsFragment) handler.target;
        // A failed reload, or a fragment no longer attached to an activity, leaves the screen
        // untouched.
        if (task.isSuccessful() && fragment.getActivity() != null) {
            AppUtils.updateFragment(fragment.getActivity(), fragment);
        }
    }
}
