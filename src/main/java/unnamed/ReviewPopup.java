/*
 * Popup dialog for one subtopic's review. It holds the app, the subtopic and the review type, the
 * root view found after inflation, and the screen its items button opens; setVisible shows or
 * hides the dialog once it exists.
 */
package unnamed;

/**
 * The review popup of a subtopic (TaskDispatcher): its buttons start a review or close it.
 */
public class ReviewPopup extends BaseDialog {

    /**
     * What the popup's listener holder is kept in.
     */
    public static final class Controller {
        public CallbackDispatcher listenerHolder;
    }

    public final Controller controller = new Controller();
    public int appId;
    public int subtopicId;
    public android.content.Context context;
    // 2 a review of writing, else of pronunciation.
    public int reviewType;
    public android.view.View rootView;
    // The screen its items button opens.
    public ChallengeScreen fragment = new ItemsPerReviewFragment();

    public ReviewPopup() {
    }

    public ReviewPopup(int appId, android.content.Context context, int subtopicId) {
        this.appId = appId;
        this.context = context;
        this.subtopicId = subtopicId;
        // Subtopic 7 gives type 2; any other, such as 3, gives type 1.
        this.reviewType = subtopicId == 7 ? 2 : 1;
    }

    @Override
    public void inflate(int layoutId, android.content.Context context, int theme) {
        super.inflate(layoutId, context, theme);
        rootView = dialog.findViewById(android.R.id.content);
    }

    public void setVisible(boolean visible) {
        // Does nothing until the dialog exists.
        if (dialog == null) {
            return;
        }
        if (visible) {
            show();
        } else {
            // Unlike dismiss, hide keeps the dialog, so it can be shown again.
            dialog.hide();
        }
    }
}
