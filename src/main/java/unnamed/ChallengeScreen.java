package unnamed;

import android.content.Context;

import com.norvotix.indonesian.R;

/**
 * A screen that works for its activity: the activity it is attached to, the loading dialog it
 * shows while it waits (gcTask) and its error message.
 */
public class ChallengeScreen extends BaseFragment {
    public Object activity;
    public Object gcTask;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = context;
    }

    public void showError(String message) {
        if (getContext() != null) {
            new AlertDialogBuilder().show(getContext(), getString(R.string.dialog_wrong_title), message);
        }
    }
}
