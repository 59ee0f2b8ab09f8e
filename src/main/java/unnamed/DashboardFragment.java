/*
 * Rebuilds the Learn tab's cards whenever the fragment is resumed while visible or is unhidden.
 * Each pass creates a new DashboardBuilder, fills it with the course's topics, progress, settings
 * and purchases, and starts a TopicLoaderThread on it. Any earlier pass is stopped first, so only
 * one builder is live at a time. The cards list is shared with every builder, and reset clears it
 * together with the container's views. Tab taps go to selectApp, which stores the choice and
 * resets.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.firebase.perf.metrics.Trace;
import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The Learn tab: the dashboard of one app (tabType 1 the alphabet, 2 words, 3 phrases; the one
 * opened last) of the current course. Its DashboardBuilder loads the topics in the background and
 * adds their cards one by one. Each time the tab comes back (from a session or another tab) the
 * cards are made again with the progress of now.
 */
public class DashboardFragment extends BaseFragment {
    public View rootView;
    public ViewGroup container;
    public NestedScrollView scrollView;
    public DashboardBuilder builder;
    // the bound cards (TopicData) in order; a new pass finds the topics of the last one here
    public final ArrayList cards = new ArrayList();
    public int tabType;
    // 1 while a pass runs, 2 once it has ended
    public int state;
    /**
     * Created during generate when the words app's tutorial count is 0.
     */
    public TutorialGuide pendingTask;
    /**
     * A performance trace started by each pass; a new pass overwrites the reference.
     */
    public Trace trace;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        container = (ViewGroup) rootView.findViewById(R.id.dashContainer);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.dashScroll);
        // The app opened last decides the first tab shown; selectApp keeps this field and the
        // stored value in step.
        tabType = AppPreferences.getLastApp(getContext());
        rootView.findViewById(R.id.dashTabAbc).setOnClickListener(new AppTabListener(this, 1));
        rootView.findViewById(R.id.dashTabWords).setOnClickListener(new AppTabListener(this, 2));
        rootView.findViewById(R.id.dashTabPhrases).setOnClickListener(new AppTabListener(this, 3));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips building. onHiddenChanged builds once it becomes visible, and
        // since each callback also checks the other state, the pass starts from whichever callback
        // comes last.
        if (!isHidden()) {
            generate();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            generate();
        }
    }

    @Override
    public void onDestroyView() {
        // The pass is stopped while the container still exists, since the builder was handed these
        // views.
        stopGeneration();
        super.onDestroyView();
    }

    /**
     * Shows the dashboard of another app, and keeps it as the one opened last.
     */
    public void selectApp(int app) {
        // Tapping the tab already shown does nothing, which keeps the current cards instead of
        // rebuilding them.
        if (app == tabType) {
            return;
        }
        tabType = app;
        // The cast assumes the host activity is a BaseActivity.
        AppPreferences.setLastApp((BaseActivity) getActivity(), app);
        reset();
    }

    /**
     * Starts over from no cards (the course or the levels have changed, or another app is shown).
     */
    public void reset() {
        stopGeneration();
        // Clearing the shared list means the next pass starts with no cards from the previous app,
        // and because cards is empty the loading animation shows again.
        cards.clear();
        container.removeAllViews();
        generate();
    }

    /**
     * Starts a pass: the builder gets the course's topics, its progress, settings and purchases,
     * and a TopicLoaderThread loads the topics.
     */
    public void generate() {
        Context context = getActivity();
        // Without an activity, or before onCreateView has run, there is nothing to draw into, so
        // no pass starts.
        if (context == null || rootView == null) {
            return;
        }
        // Any running pass is cancelled first, so only the new builder adds cards.
        stopGeneration();
        int courseId = AppUtils.getLanguageId(context);
        builder = new DashboardBuilder(context, courseId, tabType, scrollView, (LinearLayout) container);
        builder.tabHolder = new DashboardHolder(this);
        builder.progressHelper = new ProgressHelper(context, courseId);
        builder.progressHelper.init(context, courseId);
        builder.settings = AppPreferences.getGameSettingsForCurrentUser(context);
        builder.isLocked = LocalStore.getInstance(context).isLocked(courseId);
        builder.isPremium = LocalStore.getInstance(context).isPremium(courseId);
        // The builder gets the same list object, not a copy, so the cards it binds become the
        // fragment's cards and the next pass finds them.
        builder.topics = cards;
        builder.topicIds = loadTopicIds(context, courseId);
        // A separate copy, so changes to the pending list leave topicIds intact.
        builder.pendingTopicIds = new ArrayList(builder.topicIds);
        builder.renderedCount = builder.topicIds.size();
        // Only the alphabet app with exactly one top row counts as a single card; a words app with
        // one topic does not.
        builder.hasSingleCard = tabType == 1 && builder.topicIds.size() == 1;
        if (tabType == 2 && AppPreferences.getTutorialCount(2, context, -1) == 0) {
            pendingTask = new TutorialGuide();
        }
        // state is set to 1 before refreshTabs, so with no cards yet the loading animation shows.
        state = 1;
        refreshTabs(tabType);
        trace = FirebasePerformance.startTrace("dashboard_generate");
        // The flag is set before the thread starts, so the loader sees it true from launch;
        // stopGeneration clears it.
        builder.generating = true;
        builder.activeGenerator = new TopicLoaderThread(builder);
        builder.activeGenerator.start();
    }

    public void stopGeneration() {
        if (builder != null) {
            // The flag is cleared before cancelGeneration is called. With no builder yet, this
            // method does nothing.
            builder.generating = false;
            builder.cancelGeneration();
        }
    }

    /**
     * The topics of the app in the course, in their order: the alphabet's top rows, or every
     * words or phrases topic (the loader leaves out those without subtopics in the open levels).
     */
    public ArrayList<Integer> loadTopicIds(Context context, int courseId) {
        // Alphabet rows are parentless media of type 7 or 5, filtered by the course id. The words
        // and phrases queries take no course filter.
        if (tabType == 1) {
            return ProgressUtils.ids(AlphabetDatabase.getInstance(context),
                    "Select MediaID from Media where LanguageID = ? and (TypeID = 7 or TypeID = 5) and ParentMediaID = 0 order by OrderID", courseId);
        }
        // Any tab other than 1 or 2 reads phrases, so both 3 and any unexpected value land here.
        BaseDatabaseHelper db = tabType == 2 ? WordsDatabase.getInstance(context) : PhrasesDatabase.getInstance(context);
        return ProgressUtils.ids(db, "Select TopicID from Topics order by OrderID");
    }

    /**
     * Marks the app shown; the loading animation shows until the first cards are there.
     */
    public void refreshTabs(int app) {
        rootView.findViewById(R.id.dashTabAbc).setSelected(app == 1);
        rootView.findViewById(R.id.dashTabWords).setSelected(app == 2);
        rootView.findViewById(R.id.dashTabPhrases).setSelected(app == 3);
        // Example: with state 1 and no cards the animation shows; once state is 2 or any card is
        // present it is hidden.
        rootView.findViewById(R.id.progressLottie).setVisibility(state != 2 && cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A tap on one of the app tabs above the cards.
     */
    public static final class AppTabListener implements View.OnClickListener {
        public final DashboardFragment fragment;
        public final int app;

        public AppTabListener(DashboardFragment fragment, int app) {
            this.fragment = fragment;
            this.app = app;
        }

        @Override
        public void onClick(View view) {
            // Taps go through selectApp, so tapping the tab already shown is ignored.
            fragment.selectApp(app);
        }
    }
}
