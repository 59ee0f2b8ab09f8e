package unnamed;

/**
 * The panel of a lesson's words: its height once laid out, and whether the lesson is over.
 */
public class WordsPanel extends BaseFragment {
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
