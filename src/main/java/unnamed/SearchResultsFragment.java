/*
 * Shows a search overlay with two result lists, words and phrases, each a SearchResultsAdapter
 * built by newAdapter. open adds the fragment to the popup container only once. onViewCreated
 * builds both adapters, fills their bookmark counts and wires the query box, so text changes and
 * the keyboard search key both call search. search hands the same query to both adapters along
 * with their current items. While the view lives, back removes the overlay.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

/**
 * The search of the main screen (its search icon, SearchClick): the words and the phrases of the
 * current course that hold the query typed, each in a list of its SearchResultsAdapter, with the
 * count of the bookmarked ones above it. Back closes it.
 */
public class SearchResultsFragment extends BaseFragment {
    /**
     * Also the lookup key open uses to tell whether an overlay is already showing.
     */
    public static final String TAG = "SearchResultsFragment";

    /**
     * These three are set in onViewCreated and stay null until the view exists.
     */
    public EditText queryInput;
    public SearchResultsAdapter wordsAdapter;
    public SearchResultsAdapter phrasesAdapter;

    /**
     * Shows the search over the main screen's tabs, unless it shows already.
     */
    public static void open(FragmentActivity activity) {
        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
        // The tag check stops a repeated tap from stacking a second overlay, and no transaction
        // starts after the state has been saved.
        if (manager.findFragmentByTag(TAG) == null && !manager.isStateSaved()) {
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(manager);
            // Added under TAG, so the findFragmentByTag check above finds it on the next call.
            transaction.f(R.id.popup_menu_container, new SearchResultsFragment(), TAG, 1);
            // The same call ScreenTransaction.commit(true) makes, committing with state loss
            // allowed.
            transaction.e(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.search_results_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be an Activity2, because newAdapter keeps it in each adapter and uses it
        // for colours and the inflater.
        Activity2 activity = (Activity2) requireActivity();
        // The words list passes type 2 directly and the phrases list passes TYPE_PHRASES;
        // newAdapter maps these to bookmark app 2 and 3.
        wordsAdapter = newAdapter(activity, (byte) 2, view.findViewById(R.id.searchWordsList), view.findViewById(R.id.searchWordsCountTxt));
        phrasesAdapter = newAdapter(activity, SearchResultsAdapter.TYPE_PHRASES, view.findViewById(R.id.searchPhrasesList), view.findViewById(R.id.searchPhrasesCountTxt));
        // Filled before any query, so the bookmark counts show as soon as the view appears.
        wordsAdapter.updateFavouriteWordCount();
        phrasesAdapter.updateFavouritePhraseCount();
        queryInput = view.findViewById(R.id.searchQueryInput);
        // Typing searches once the typing pauses; the keyboard's search key at once.
        queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including a programmatic setText, always with now set to
                // false.
                search(s.toString(), false);
            }
        });
        queryInput.setOnEditorActionListener((TextView v, int actionId, android.view.KeyEvent event) -> {
            // Only the search action is consumed; returning false leaves other editor actions to
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.getText().toString(), true);
                return true;
            }
            return false;
        });
        // Because the callback is bound to the view's lifecycle owner, it is removed when the view
        // is destroyed and back is no longer intercepted.
        activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Removing the fragment ends its view lifecycle, which also drops this callback.
                AppUtils.removeFragment(getActivity(), SearchResultsFragment.this);
            }
        });
    }

    /**
     * A list of app's results (type TYPE_PHRASES the phrases, else the words) for the current
     * course: no row open, none failed, the bookmarks kept for the course.
     */
    public static SearchResultsAdapter newAdapter(Activity2 activity, byte type, RecyclerView list, TextView countView) {
        // TYPE_PHRASES gives app 3 and any other type gives app 2; the app chooses which bookmark
        // ids Favourites returns.
        int app = type == SearchResultsAdapter.TYPE_PHRASES ? 3 : 2;
        SearchResultsAdapter adapter = new SearchResultsAdapter(type);
        adapter.language = activity;
        adapter.inflater = LayoutInflater.from(activity);
        adapter.progressRepository = new ProgressRepository(activity);
        adapter.favouriteIds = Favourites.getIds(activity, app);
        adapter.presentationId = AppUtils.getCourseCode(activity);
        adapter.selectedId = -1;
        adapter.failedPosition = -1;
        adapter.colorPrimary = activity.getColor(R.color.text_color_1);
        adapter.colorSecondary = activity.getColor(R.color.rules_secondary_text_color);
        adapter.colorHighlight = activity.getColor(R.color.rules_highlight_color);
        // The adapter writes its bookmark count into this view, shown above its list.
        adapter.countView = countView;
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        return adapter;
    }

    /**
     * Both lists search the query (now: after 5 ms, else once the typing pauses).
     */
    public void search(String query, boolean now) {
        // Each adapter filters its own current items, so both lists search one query
        // independently. Both adapters must exist, so this call needs onViewCreated to have run.
        wordsAdapter.updateResults(wordsAdapter.items, query, now);
        phrasesAdapter.updateResults(phrasesAdapter.items, query, now);
    }
}
