package unnamed;

/**
 * A screen that asks the user to review the app; agreeing starts the store's review flow
 * (LevelStateHandler's onReviewRequested).
 */
public class ReviewPromptFragment extends BaseFragment {
}
