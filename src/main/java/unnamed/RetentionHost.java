/*
 * Stores the user's answer, which is -1 until finish runs, then closes the page if it is still
 * attached to an activity.
 */
package unnamed;

/**
 * The screen that asks a leaving user to stay: its page (fragment), closed with the user's answer.
 */
public class RetentionHost {
    public RetentionFragment fragment;
    public int result = -1;

    public RetentionHost(RetentionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Closes the screen with the answer (4 keep learning, 11 keep premium).
     */
    public void finish(int result) {
        // The result is kept even when the page can no longer be closed.
        this.result = result;
        if (fragment != null && fragment.getActivity() != null) {
            AppUtils.closeFragment(fragment.getActivity(), fragment);
        }
    }
}
