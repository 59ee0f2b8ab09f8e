/*
 * Sends a back-button click to the hosting activity's back handling, but only while an activity is
 * attached.
 */
package unnamed;

/**
 * A lesson's screen with a back button: the button goes back as the back key does.
 */
public class LessonScreen extends BaseFragment {
    public void onBackClick() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
