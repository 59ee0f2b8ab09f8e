package unnamed;

import com.norvotix.indonesian.R;

/**
 * The panel of a lesson's words: its height once laid out, and whether the lesson is over. Opened
 * on its own ("See achievements" of the You tab, tagged AchievementsInfoFragment), it shows the
 * learner's achievements: the days learned in a row and the letters learned; a tap closes it.
 */
public class WordsPanel extends BaseFragment {
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.achievements_info_fragment, container, false);
        ProgressStats stats = ConfigFetcher.getProgressStats(inflater.getContext());
        ((android.widget.TextView) view.findViewById(R.id.achievementsStreakTxt)).setText(android.text.Html.fromHtml(
                getString(R.string.streak_message, AppPrefs.formatNumber(stats.streakCount, true)), 0));
        ((android.widget.TextView) view.findViewById(R.id.achievementsLettersTxt)).setText(
                getString(R.string.achievements_letters_learned, AppPrefs.formatNumber(stats.learnedItems, true)));
        view.setOnClickListener(v -> AppUtils.removeFragment(getActivity(), this));
        return view;
    }

    public int contentHeight;
    public boolean finished;

    // The lesson's words, the one selected (by id) and the scroll view the panel is in.
    public java.util.ArrayList words = new java.util.ArrayList();
    public int selectedWordId;
    public android.view.View scrollView;

    /**
     * Shows the words in the panel's list, with the selected one in view; the collapse button folds
     * the list away and brings it back.
     */
    public void setupWordsPanel(android.view.View container, android.view.View collapseButton, android.view.View collapseIcon,
                                androidx.constraintlayout.widget.ConstraintLayout expandContainer,
                                androidx.recyclerview.widget.RecyclerView recyclerView, java.util.ArrayList words, int selectedIndex) {
        this.words = words;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(container.getContext()));
        }
        if (selectedIndex >= 0 && selectedIndex < words.size()) {
            recyclerView.scrollToPosition(selectedIndex);
        }
        if (collapseButton != null) {
            collapseButton.setOnClickListener(v -> {
                boolean expanded = expandContainer.getVisibility() == android.view.View.VISIBLE;
                expandContainer.setVisibility(expanded ? android.view.View.GONE : android.view.View.VISIBLE);
                if (collapseIcon != null) {
                    collapseIcon.setRotation(expanded ? 180.0f : 0.0f);
                }
            });
        }
    }
}
