/*
 * Runnable posted by several screens. run switches on kind and casts target (and, for kind 13,
 * view) to what that role needs. Two roles share kind 11 and are told apart by target's type
 * before the switch. The kind 9 and 11 searches go through the static search method, which queries
 * the word repository and shapes each hit as a word or a phrase row. Unknown kinds throw
 * IllegalStateException.
 */
package unnamed;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * A screen's action posted for later; kind picks it. 29: the true-or-false game is on screen: the
 * session shows its title and progress, and back after its answer was given (the screen was made
 * again meanwhile) it goes on to its result.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final byte kind;

    public DelayedAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    // Kind 13: the hint button of the matching game (view; target the KeyClickAction that gave
    // the hint) takes taps again.
    public Object view;

    /**
     * Putting kind first in the argument list keeps this constructor apart from the two-argument
     * one; only kind 13 reads view.
     */
    public DelayedAction(byte kind, Object target, Object view, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public void run() {
        // Kind 11 is also the tutorial overlay's (target a TutorialOverlay): its panel has slid
        // up, and its layer goes.
        if (kind == 11 && target instanceof TutorialOverlay) {
            TutorialOverlay overlay = (TutorialOverlay) target;
            // If either view is null, this returns without doing anything instead of throwing
            // NullPointerException.
            if (overlay.decorContent != null && overlay.overlayLayout != null) {
                overlay.decorContent.removeView(overlay.overlayLayout);
            }
            return;
        }
        switch (kind) {
            case 15: {
                // A popup of the main screen (target the ActionDispatcher3 that closed it) leads on
                // to the store tab.
                android.content.Context context = (android.content.Context) ((PopupDialog) ((ActionDispatcher3) target).target).context;
                // A finishing activity is left alone, so a popup that closes while the screen
                // exits does not switch tabs.
                if (context instanceof com.norvotix.activities.MainActivity && !((com.norvotix.activities.MainActivity) context).isFinishing()) {
                    ((com.norvotix.activities.MainActivity) context).bottomNav.setSelectedItemId(com.norvotix.indonesian.R.id.dash_menu_store);
                }
                return;
            }
            case 5:
                // The promo code dialog of the settings (target the ActionDispatcher that opened
                // it) may be opened again.
                ((SettingsFragment) ((ActionDispatcher) target).target).promoPending = false;
                return;
            case 9:
            case 11: {
                // The search of the search screen's list (target its SearchResultsAdapter): 9 the
                // phrases, 11 the words that hold the adapter's query.
                SearchResultsAdapter adapter = (SearchResultsAdapter) target;
                // The code 3 selects phrases and 2 selects words, matching search's parameter; it
                // also decides which favourites counter is refreshed.
                int app = kind == 9 ? 3 : 2;
                adapter.items = search(adapter.language, app, adapter.query);
                // Favourite ids are loaded only once and kept for later searches, while items is
                // replaced on every search.
                if (adapter.favouriteIds == null) {
                    adapter.favouriteIds = Favourites.getIds(adapter.language, app);
                }
                adapter.notifyDataSetChanged();
                if (app == 3) {
                    adapter.updateFavouritePhraseCount();
                } else {
                    adapter.updateFavouriteWordCount();
                }
                break;
            }
            case 2:
                // A game session that prepared for its end (target, EventDispatcher's execute)
                // closes.
                ((com.norvotix.activities.baseGames.AbstractActivity) target).closeScreen();
                break;
            case 12:
                // The tutorial overlay's panel (target) slides down into its place from above it.
                ((android.view.View) target).animate().translationY(0f).setDuration(500L).start();
                break;
            case 13:
                ((android.view.View) view).setEnabled(true);
                break;
            case 29: {
                TrueOrFalseArticleFragment fragment = (TrueOrFalseArticleFragment) target;
                // The activity is held weakly. If it is gone or of another type, the title step is
                // skipped, but the question check below still runs.
                if (fragment.activityRef != null && fragment.activityRef.get() instanceof wpActivity) {
                    ((wpActivity) fragment.activityRef.get()).onGameShown(fragment.resultKey);
                }
                // loadQuestion runs only while answering is off and the fragment is attached;
                // while answers are open, nothing more happens.
                if (!fragment.answerEnabled && fragment.isAdded()) {
                    fragment.loadQuestion();
                }
                break;
            }
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
    }

    /** The most results a search shows. */
    public static final int SEARCH_LIMIT = 100;

    /**
     * The words (app 2, WordItem) or phrases (3, GameItem) of the current course whose text,
     * meaning or Latin letters hold query; none for an empty query.
     */
    public static java.util.ArrayList search(android.content.Context context, int app, String query) {
        java.util.ArrayList results = new java.util.ArrayList();
        // A null or whitespace-only query returns an empty new list before the repository is
        // opened.
        if (query == null || query.trim().isEmpty()) {
            return results;
        }
        // The language id and course code are read from preferences at call time. The trimmed
        // query goes to the repository with SEARCH_LIMIT as its cap.
        WordRepository repository = new WordRepository(context, app, AppPreferences.getLanguageId(context), AppUtils.getCourseCode(context));
        for (WordItem word : repository.search(query.trim(), SEARCH_LIMIT)) {
            // searchText is the lowercased text. Without a transliteration, altText falls back to
            // the text itself and altScript becomes empty. For example, text "Rumah" with no
            // transliteration gives searchText "rumah", altText "Rumah", and empty altScript and
            // altScriptSearch.
            String searchText = word.text.toLowerCase();
            String altText = word.transliteration != null ? word.transliteration : word.text;
            String altScript = word.transliteration != null ? word.transliteration : "";
            if (app == 2) {
                // Words are the repository's own objects, changed in place, with archiveId copied
                // from level.
                word.archiveId = word.level;
                word.searchText = searchText;
                word.altText = altText;
                word.altScript = altScript;
                word.altScriptSearch = altScript.toLowerCase();
                results.add(word);
            } else {
                // Phrases are new GameItem objects. The word id fills both id arguments and the
                // text fills both text arguments; meaning becomes translation.
                GameItem phrase = new GameItem(word.id, word.id, word.text, word.text, word.transliteration);
                phrase.presentationId = word.presentationId;
                phrase.archiveId = word.level;
                phrase.imageId = word.imageId;
                phrase.translation = word.meaning;
                phrase.searchText = searchText;
                phrase.altText = altText;
                phrase.altScript = altScript;
                phrase.altScriptSearch = altScript.toLowerCase();
                results.add(phrase);
            }
        }
        return results;
    }
}
