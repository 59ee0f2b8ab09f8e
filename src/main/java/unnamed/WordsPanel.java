/*
 * Serves two roles. As a fragment, it inflates the achievements view, fills the streak and letters
 * texts from ConfigFetcher's progress stats, and removes itself on a tap. As a words panel,
 * setupWordsPanel gives a RecyclerView a layout manager, scrolls to the selected word, and makes a
 * button toggle the list's container.
 */
package unnamed;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.indonesian.R;

/**
 * The panel of a lesson's words: its height once laid out, and whether the lesson is over. Opened
 * on its own ("See achievements" of the You tab, tagged AchievementsInfoFragment), it shows the
 * learner's achievements: the days learned in a row and the letters learned; a tap closes it.
 */
public class WordsPanel extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.achievements_info_fragment, container, false);
        // Stats are read once when the view is built, so they do not refresh while it is shown.
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY, and the streak string is parsed as HTML so its
        // markup shows styled.
        ProgressStats stats = ConfigFetcher.getProgressStats(inflater.getContext());
        ((TextView) view.findViewById(R.id.achievementsStreakTxt)).setText(Html.fromHtml(
                getString(R.string.streak_message, AppPrefs.formatNumber(stats.streakCount, true)), 0));
        ((TextView) view.findViewById(R.id.achievementsLettersTxt)).setText(
                getString(R.string.achievements_letters_learned, AppPrefs.formatNumber(stats.learnedItems, true)));
        // The whole root view is the click target, so a tap anywhere removes the fragment.
        view.setOnClickListener(v -> AppUtils.removeFragment(getActivity(), this));
        return view;
    }

    public int contentHeight;
    public boolean finished;

    // The lesson's words, the one selected (by id) and the scroll view the panel is in.
    public java.util.ArrayList words = new java.util.ArrayList();
    public int selectedWordId;
    public View scrollView;

    /**
     * Shows the words in the panel's list, with the selected one in view; the collapse button folds
     * the list away and brings it back.
     */
    public void setupWordsPanel(View container, View collapseButton, View collapseIcon,
                                androidx.constraintlayout.widget.ConstraintLayout expandContainer,
                                androidx.recyclerview.widget.RecyclerView recyclerView, java.util.ArrayList words, int selectedIndex) {
        this.words = words;
        // A layout manager is set only when missing, so a caller's own manager survives repeat
        // calls.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(container.getContext()));
        }
        // An index out of range, such as -1, skips the scroll. For example, index 4 of 10 words
        // scrolls to row 4.
        if (selectedIndex >= 0 && selectedIndex < words.size()) {
            recyclerView.scrollToPosition(selectedIndex);
        }
        if (collapseButton != null) {
            // Each call replaces the previous listener, so repeat calls do not stack toggles.
            collapseButton.setOnClickListener(v -> {
                // The state is read from the container's visibility at click time rather than kept
                // in a field, so it stays right if something else hides the container.
                boolean expanded = expandContainer.getVisibility() == android.view.View.VISIBLE;
                expandContainer.setVisibility(expanded ? android.view.View.GONE : android.view.View.VISIBLE);
                if (collapseIcon != null) {
                    // Collapsed, the optional icon turns 180 degrees; expanded, it returns to 0.
                    collapseIcon.setRotation(expanded ? 180.0f : 0.0f);
                }
            });
        }
    }
}
