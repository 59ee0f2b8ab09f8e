/*
 * Builds the dashboard's topic cards and their expandable subtopic rows for one app section,
 * chosen by languageIdArg (1 uses AlphabetDatabase, 2 WordsDatabase, any other value
 * PhrasesDatabase), filling them from SQLite rows and ProgressRepository progress. Cards are
 * produced one position at a time: continueGeneration posts a TopicUpdateTask to the UI thread,
 * and bindTopicCard fills the card, stores the callback's topic in the fragment's card list and,
 * while generating is set, requests the next position. When no positions remain, the builder
 * records which course and levels it was built for and trims views left over from a longer build.
 * expandTopic gathers a topic's subtopics, reuses or inflates one row per subtopic and binds each
 * through bindSubtopicCard, whose last row opens the container. The context and views are held
 * through weak references, and many methods call get() on them and use the result directly.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.CustomProgressBar;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DashboardBuilder {

    /**
     * Lock state read from LocalStore for courseType in the activity constructor; expandTopic
     * locks later alphabet rows only while this is false.
     */
    public boolean isLocked;
    /**
     * Premium state for courseType; when true, buildSubtopics adds no "more subtopics" row.
     */
    public boolean isPremium;

    /**
     * Receives the levelIdsKey constructor argument and is used throughout as the section
     * selector: 1 takes the alphabet paths, 2 the words paths, and other values the phrases paths.
     */
    public final int languageIdArg;
    /**
     * Weak so the builder does not keep the Activity alive; callers cast get() to Context, and
     * continueGeneration casts it to Activity.
     */
    public final WeakReference contextRef;
    /**
     * Course id the current dashboard was built for; continueGeneration copies courseType here on
     * finishing, and onTopicClick compares it with the live course to decide whether the cards are
     * stale.
     */
    public int lastLanguageId;
    /**
     * Level list the dashboard was built for; refreshed together with lastLanguageId at the end of
     * generation and compared case-insensitively in onTopicClick.
     */
    public String lastLevelIds;
    /**
     * Game settings, set only by the activity constructor; querySubtopicNames reads settings.sm to
     * decide whether to add the Adult filter.
     */
    public AppSettings settings;
    /**
     * Level id list spliced verbatim into SQL IN (...) clauses, so its text must form a valid SQL
     * value list.
     */
    public String levelIds;
    /**
     * Reset to defaultLanguageId when generation finishes.
     */
    public int cachedLanguageId;
    /**
     * Card container used by addTopicView; set only by the scroll-view constructor.
     */
    public WeakReference containerRef;
    /**
     * Topic ids in generation order; continueGeneration reads position N here and the matching
     * TopicData at the same N in generatedTopics.
     */
    public ArrayList pendingTopicIds;
    public int courseType;
    /**
     * Parallel to pendingTopicIds; continueGeneration stops once the position reaches the size of
     * the shorter of the two.
     */
    public final ArrayList generatedTopics = new ArrayList<>();
    public WeakReference scrollViewRef;
    /**
     * Ordered ids of all shown topics; indexOfTopic and getTopicPosition derive a card's index and
     * its first/middle/last code from this list.
     */
    public ArrayList topicIds;
    /**
     * While true, each bindTopicCard callback advances generation to the next position.
     */
    public boolean generating;
    /**
     * Native language code from PrefsUtils; it is the translation language used in subtopic
     * queries.
     */
    public int defaultLanguageId;
    /**
     * Created and initialised only in the activity constructor; supplies subtopic counts and rule
     * counts.
     */
    public ProgressHelper progressHelper;
    /**
     * Inflates subtopic row layouts for expandTopic and hands each view to a
     * SubtopicInflateCallback; created only by the scroll-view constructor.
     */
    public ProgressSaver adapter;
    /**
     * Card of the first row of the first words topic, captured in bindSubtopicCard and used as the
     * focus target of the pending tutorial guide.
     */
    public CardView firstCard;
    public TopicLoaderThread activeGenerator;
    public int pendingSubtopicId = -1;
    public int pendingTopicId = -1;
    /**
     * Topics from the previous build; findTopic searches them so new progress bars can start from
     * the old target.
     */
    public ArrayList topics;
    public DashboardHolder tabHolder;
    /**
     * Number of leading container children and fragment cards kept when generation finishes;
     * anything beyond this count is removed.
     */
    public int renderedCount = 0;

    /**
     * Index of the card after which autoScroll fires; -1 disables it, and autoScroll restores -1
     * after one scroll.
     */
    public int scrollTargetIndex = -1;
    /**
     * Y offset that autoScroll animates the scroll view to; a negative value disables scrolling.
     */
    public int scrollTargetY;
    /**
     * With section 1 and exactly one pending topic, makes getTopicPosition return the single-card
     * code 5.
     */
    public boolean hasSingleCard = false;

    /**
     * Wires the builder to a scroll view and a card container: courseType and lastLanguageId both
     * start from languageId, level ids come from AppUtils for levelIdsKey, and a scroll listener
     * is attached to scrollView. progressHelper and settings stay unset in this constructor.
     */
    public DashboardBuilder(Context context, int languageId, int levelIdsKey, NestedScrollView scrollView, LinearLayout container) {
        this.contextRef = new WeakReference<>(context);
        this.courseType = languageId;
        this.lastLevelIds = levelIds = AppUtils.getLevelIds(context, levelIdsKey);
        this.lastLanguageId = languageId;
        this.cachedLanguageId = defaultLanguageId = PrefsUtils.getNativeLanguageCode(context);
        this.languageIdArg = levelIdsKey;
        this.scrollViewRef = new WeakReference<>(scrollView);
        this.containerRef = new WeakReference<>(container);
        this.adapter = new ProgressSaver(context, (byte) 8);
        scrollView.setOnScrollChangeListener(new ScrollChangeListener(this, (byte) 24));
    }

    /**
     * Builds for an activity without views: the course comes from AppUtils, progressHelper is
     * created and initialised for it, and settings plus the lock and premium flags are read up
     * front. scrollViewRef and containerRef stay null here.
     */
    public DashboardBuilder(wpActivity activity, int levelIdsKey) {
        this.contextRef = new WeakReference<>(activity);
        this.languageIdArg = levelIdsKey;
        int courseType = AppUtils.getLanguageId(activity);
        this.courseType = courseType;
        levelIds = AppUtils.getLevelIds(activity, levelIdsKey);
        this.lastLevelIds = levelIds;
        this.lastLanguageId = courseType;
        defaultLanguageId = PrefsUtils.getNativeLanguageCode(activity);
        this.cachedLanguageId = defaultLanguageId;
        this.progressHelper = new ProgressHelper(activity, courseType);
        progressHelper.init(activity, courseType);
        this.settings = PrefsUtils.getGameSettingsForCurrentUser(activity);
        this.isLocked = LocalStore.getInstance(activity).isLocked(courseType);
        this.isPremium = LocalStore.getInstance(activity).isPremium(courseType);
    }

    /**
     * Progress bars work in thousandths, so fractions are scaled by 1000 and truncated: a start of
     * 0.25 and a target of 0.8 become 250 and 800. The bar jumps to the start value at once, and
     * ProgressRunnable is posted after the system medium animation time, or after 200 ms when the
     * context is gone. A null bar does nothing.
     */
    public final void animateProgress(CustomProgressBar progressBar, float start, float target) {
        if (progressBar != null) {
            int startProgress = (int) (start * 1000f);
            int targetProgress = (int) (target * 1000f);
            progressBar.setProgress(startProgress);
            long animTime = 200L;
            if (contextRef != null && contextRef.get() != null)
                animTime = ((Context) contextRef.get()).getResources().getInteger(android.R.integer.config_mediumAnimTime);
            progressBar.postDelayed(new ProgressRunnable(progressBar, startProgress, targetProgress, (byte) 1), animTime);
        }
    }

    /**
     * Cycles through six colors by index: index 7 gives 7 % 6 + 1 = 2, so color 2. A negative
     * index such as -1 gives 0, which falls to the default, color 1.
     */
    public static int getCardColor(int index) {
        switch ((index % 6) + 1) {
            case 1:
            default:
                return R.color.dash_card_color_1;
            case 2:
                return R.color.dash_card_color_2;
            case 3:
                return R.color.dash_card_color_3;
            case 4:
                return R.color.dash_card_color_4;
            case 5:
                return R.color.dash_card_color_5;
            case 6:
                return R.color.dash_card_color_6;
        }
    }

    /**
     * Same six-step cycle as getCardColor, so a card's badge background matches its card color
     * slot.
     */
    public static int getCompletedBadgeBackground(int index) {
        switch ((index % 6) + 1) {
            case 1:
            default:
                return R.drawable.dashboard_completed_badge_bg_1;
            case 2:
                return R.drawable.dashboard_completed_badge_bg_2;
            case 3:
                return R.drawable.dashboard_completed_badge_bg_3;
            case 4:
                return R.drawable.dashboard_completed_badge_bg_4;
            case 5:
                return R.drawable.dashboard_completed_badge_bg_5;
            case 6:
                return R.drawable.dashboard_completed_badge_bg_6;
        }
    }

    /**
     * Same six-step cycle, used for count text so it matches the card color at the same index.
     */
    public static int getItemColor(int index) {
        switch ((index % 6) + 1) {
            case 1:
            default:
                return R.color.dash_items_color_1;
            case 2:
                return R.color.dash_items_color_2;
            case 3:
                return R.color.dash_items_color_3;
            case 4:
                return R.color.dash_items_color_4;
            case 5:
                return R.color.dash_items_color_5;
            case 6:
                return R.color.dash_items_color_6;
        }
    }

    /**
     * Applies the RTL or LTR direction from AppUtils.isRtl to the root and to the topic, card and
     * items containers when present, so one method serves both topic cards and subtopic rows.
     * Returns early when the view or the context is gone.
     */
    public final void setLayoutDirections(View rootView) {
        if (rootView == null || contextRef == null || contextRef.get() == null) {
            return;
        }
        Context ctx = (Context) contextRef.get();
        boolean isRtl = AppUtils.isRtl(ctx);
        rootView.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        View topicContainer = rootView.findViewById(R.id.topicContainer);
        if (topicContainer != null) {
            topicContainer.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
        View cardContainer = rootView.findViewById(R.id.cardContainer);
        if (cardContainer != null) {
            cardContainer.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
        View itemsContainer = rootView.findViewById(R.id.itemsContainer);
        if (itemsContainer != null) {
            itemsContainer.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Fires one scroll once binding reaches a few cards past the target. With 10 topics and
     * scrollTargetIndex 2, the threshold is min(9, 2 + 4) = 6, so binding index 6 or later starts
     * it. The clamp to the last index lets short lists still reach the threshold.
     */
    public final void autoScroll(int index) {
        if (topicIds == null || topicIds.isEmpty()) {
            return;
        }
        if (scrollTargetY < 0 || scrollTargetIndex < 0) {
            return;
        }
        int lastIndex = topicIds.size() - 1;
        int safeScrollIndex = Math.min(lastIndex, scrollTargetIndex + 4);
        if (index < safeScrollIndex) {
            return;
        }
        // Clearing the index before animating makes the scroll run once; later calls return at the
        // guard above.
        scrollTargetIndex = -1;
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollViewRef.get(), "scrollY", scrollTargetY);
        anim.setInterpolator(new EaseInterpolator((byte) 1));
        // Section 1 scrolls over 500 ms, the other sections over 200 ms.
        long duration = languageIdArg == 1 ? 500 : 200;
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * Only logs and raises the cancelled flag on the running TopicLoaderThread; stopping is up to
     * the thread, and activeGenerator keeps pointing at it.
     */
    public final void cancelGeneration() {
        if (activeGenerator != null) {
            Logger2.getInstance().log("jrenioregtrekv", "destroy generate dashboard " + courseType + " " + languageIdArg);
            TopicLoaderThread generator = activeGenerator;
            int currentLang = generator.parameters.languageIdArg;
            generator.cancelled = true;
        }
    }

    /**
     * A click acts only when the dashboard was built for the live course and the same level list;
     * otherwise it asks the dashboard fragment to reset, so stale cards are not expanded.
     */
    public final void onTopicClick(View rootView, TopicData topic, int topicIndex) {
        String idsRaw = topic.title;
        int topicId = topic.id;
        int curLocalLangCode = lastLanguageId;
        Context ctx = (Context) contextRef.get();
        boolean langMatch = AppUtils.getLanguageId(ctx) == curLocalLangCode && levelIds.equalsIgnoreCase(lastLevelIds);
        DashboardHolder holder = tabHolder;
        if (langMatch) {
            // -145 marks the tutorial entry, which does not expand
            if (topicId != -145) {
                // Saves this topic as the last opened one for the course and section before
                // expanding it.
                PrefsUtils.setLastOpenedTopic((Context) contextRef.get(), courseType, languageIdArg, topicId);
                ExpandableContainer target = (ExpandableContainer) rootView.findViewById(R.id.expendableRelative);
                if (target != null && !target.expanded) {
                    // Waits 200 ms in section 1 before posting HideViewTask, and posts it at once
                    // in the other sections.
                    long delay = languageIdArg == 1 ? 200L : 0L;
                    Handler handler = new Handler();
                    HideViewTask runnable = new HideViewTask((byte) 15, this, rootView, false);
                    handler.postDelayed(runnable, delay);
                }
                // Passing true makes expandTopic collapse a topic that is already expanded, so a
                // repeated click toggles it.
                boolean collapse = true;
                expandTopic(rootView, topic, topicIndex, collapse);
                return;
            }
        } else if (holder != null) {
            DashboardFragment dashFragment = (DashboardFragment) holder.fragment;
            if (dashFragment != null) {
                dashFragment.reset();
            }
        }
    }

    /**
     * num 1 returns a fixed drawable id. Values 2 and 3 build a name from savedInt and look it up
     * by name: savedInt 5 gives "d_words_top_5" for 2 and "d_ph_top_5" for 3. Any other value
     * gives the transparent item drawable.
     */
    public final int getTopIconRes(int num, int savedInt) {
        Context ctx;
        String name;
        switch (num) {
            default:
                return R.drawable.item_transparency;
            case 1:
                return 2131231268;
            case 2:
                ctx = (Context) contextRef.get();
                name = "d_words_top_" + savedInt;
                return AppUtils.getDrawableId(ctx, name);
            case 3:
                ctx = (Context) contextRef.get();
                name = "d_ph_top_" + savedInt;
                return AppUtils.getDrawableId(ctx, name);
        }
    }

    /**
     * The first card uses a fixed drawable. Course 3 looks up "d_abc_top_3_<topicId>" and returns
     * 0 when no such drawable or no context exists. Other courses look up the IdNames-formatted
     * name and fall back to a fixed drawable when getIdentifier yields 0.
     */
    public final int getTopBackgroundRes(int topicId, boolean isFirst) {
        if (isFirst) {
            return 2131231207;
        }
        int ret = 0;
        Context ctx;
        String name;
        if (courseType == 3) {
            ctx = (Context) contextRef.get();
            name = "d_abc_top_" + courseType + "_" + topicId;
            return ctx != null ? ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName()) : ret;
        }
        ctx = (Context) contextRef.get();
        name = IdNames.formatName(topicId, "d_abc_top_");
        if (ctx != null) {
            ret = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
        }
        if (ret != 0) {
            return ret;
        }
        return 2131231200;
    }

    /**
     * Fills one topic card, sets up its touch and expand behaviour, then runs the generation step
     * carried by callback: callback.topic is stored at callback.index in the fragment's card list
     * and, while generating, the next position is requested. The callback step also runs when
     * cardView is null.
     */
    public final void bindTopicCard(View cardView, int id, int topicIndex, TopicData topic, AudioDownloadCallback callback) {
        if (cardView != null) {
            int currentLang = languageIdArg;
            if (topic != null) {
                Context ctx = (Context) contextRef.get();
                int[] counts = topic.counts;
                TopicProgress progress = topic.progress;
                setLayoutDirections(cardView);
                View border = cardView.findViewById(R.id.topicContainer);
                // Tags the container of the first card only, and only when this section is the
                // last app recorded by PrefsUtils.
                if (topicIndex == 0 && currentLang == PrefsUtils.getLastApp(ctx) && border != null) {
                    border.setTag("topicFirstDashboard");
                }
                CardView cardContainer = (CardView) cardView.findViewById(R.id.cardContainer);
                ImageView topicIcon = (ImageView) cardView.findViewById(R.id.topicIcon);
                TextView topicTitle = (TextViewCustom) cardView.findViewById(R.id.topicTitleTxt);
                TextView typeTxt = (TextViewCustom) cardView.findViewById(R.id.typeTxt);
                View completedContainer = cardView.findViewById(R.id.completedContainer);
                View inactiveProgressContainer = cardView.findViewById(R.id.progressContainer);
                // Card color and badge background follow topicIndex through the six-color cycle.
                int cardColor = ctx.getColor(getCardColor(topicIndex));
                cardContainer.setCardBackgroundColor(cardColor);
                int topicImageRes = topic.iconRes;
                topicIcon.setImageResource(topicImageRes);
                String topicTitleTxt = topic.title;
                topicTitle.setText(topicTitleTxt);
                boolean completed = progress.completed;
                float targetPercents = progress.target;
                if (completedContainer != null) {
                    completedContainer.setBackground(ctx.getDrawable(getCompletedBadgeBackground(topicIndex)));
                    // The badge and the progress block swap visibility on completion; INVISIBLE
                    // keeps both in the layout, so the card height does not change.
                    completedContainer.setVisibility(completed ? View.VISIBLE : View.INVISIBLE);
                }
                if (inactiveProgressContainer != null) {
                    inactiveProgressContainer.setVisibility(completed ? View.INVISIBLE : View.VISIBLE);
                }
                // Section 1 shows one count and an alphabet or letters label chosen by
                // topic.rules; the tutorial entry -145 skips this block.
                if (currentLang == 1) {
                    int topicId = topic.id;
                    if (topicId != -145) {
                        TextView countTxt = (TextViewCustom) cardView.findViewById(R.id.countTxt);
                        CustomProgressBar progressBar = (CustomProgressBar) cardView.findViewById(R.id.progress);
                        float shownPercent = progress.shown;
                        animateProgress(progressBar, shownPercent, targetPercents);
                        int color = ctx.getColor(getItemColor(topicIndex));
                        countTxt.setTextColor(color);
                        String formatted = AppUtils.formatNumber(counts[0], true);
                        countTxt.setText(formatted);
                        Resources resources = ctx.getResources();
                        boolean isAlphabet = topic.rules;
                        String typeName = resources.getString(isAlphabet ? R.string.stats_type_performance_alphabet : R.string.stats_type_performance_letters);
                        typeTxt.setText(typeName);
                    }
                } else {
                    // Words and phrases show learned over total: counts {12, 40} render as "12"
                    // and "/40", both in the item color for this index.
                    TextView learnedTxt = (TextViewCustom) cardView.findViewById(R.id.learnedTxt);
                    TextView totalTxt = (TextViewCustom) cardView.findViewById(R.id.totalTxt);
                    CustomProgressBar progressInactive = (CustomProgressBar) cardView.findViewById(R.id.progressInactive);
                    float shown = progress.shown;
                    int c1 = ctx.getColor(getItemColor(topicIndex));
                    learnedTxt.setTextColor(c1);
                    String n1 = AppUtils.formatNumber(counts[0], true);
                    learnedTxt.setText(n1);
                    int c3 = ctx.getColor(getItemColor(topicIndex));
                    totalTxt.setTextColor(c3);
                    String n2 = AppUtils.formatNumber(counts[1], true);
                    totalTxt.setText("/" + n2);
                    Resources r2 = ctx.getResources();
                    // Section 2 is labelled as words; any other non-alphabet section is labelled
                    // as phrases.
                    String typeName = r2.getString(currentLang == 2 ? R.string.stats_type_performance_words : R.string.stats_type_performance_phrases);
                    typeTxt.setText(typeName);
                    animateProgress(progressInactive, shown, targetPercents);
                }
            }
            // id is the position code from getTopicPosition; the last card (3) and the single card
            // (5) get a bottom margin of R.dimen.action_bar_dash_size.
            if (id == 3 || id == 5) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
                Resources resources = ((Context) contextRef.get()).getResources();
                int margin = resources.getDimensionPixelSize(R.dimen.action_bar_dash_size);
                params.setMargins(0, 0, 0, margin);
            }

            // A single alphabet card at index 0 is marked expanded, is opened after its first
            // layout and gets no press listener. Every other card gets a press-fade listener whose
            // release goes to DownloadCompleteCallback with this card and topic.
            if (topicIndex == 0 && currentLang == 1 && id == 5) {
                topic.expanded = true;
                cardView.getViewTreeObserver().addOnGlobalLayoutListener(new FirstLayoutListener(this, cardView, topicIndex));
            } else {
                PressFadeTouchListener listener3 = new PressFadeTouchListener(cardView.findViewById(R.id.cardContainer), true);
                listener3.setOnReleaseListener(new DownloadCompleteCallback((byte) 0, topicIndex, this, cardView, topic));
            }
            // A card that has no expandable container yet reopens the topic last opened for this
            // course and section, read from a key built from "lastOpenedTopic_", the course and
            // the section.
            if (cardView.findViewById(R.id.expendableRelative) == null) {
                Context expandCtx = (Context) contextRef.get();
                int langId = courseType;
                SharedPreferences lastPrefs = PrefsUtils.getLanguagesPreferences(expandCtx);
                int lastOpenedTopic = lastPrefs != null
                        ? lastPrefs.getInt(AnalyticsLogger.buildKey("lastOpenedTopic_", langId, currentLang, "_"), -1) : -1;
                if (lastOpenedTopic == topic.id) {
                    topic.expanded = true;
                    cardView.getViewTreeObserver().addOnGlobalLayoutListener(new FirstLayoutListener(this, cardView, topicIndex));
                }
            }

            // May start the pending scroll once this index is far enough past the target.
            autoScroll(topicIndex);
            String title = topic.title;
            ExpandableContainer exp = (ExpandableContainer) cardView.findViewById(R.id.expendableRelative);
            // A topic expands when it is marked expanded or its container is already open.
            boolean shouldExpand = topic.expanded || (exp != null && exp.expanded);
            // words and phrases expand their first topic once on the first start
            if (!shouldExpand && (currentLang == 2 || currentLang == 3) && topicIndex == 0) {
                SharedPreferences prefs = PrefsUtils.getLanguagesPreferences((Context) contextRef.get());
                shouldExpand = prefs == null || !prefs.getBoolean("dash_first_start_" + currentLang, false);
            }
            // The first-start flag is written on any expansion, so after one expansion in this
            // section the index-0 auto-expand no longer fires.
            if (shouldExpand) {
                SharedPreferences prefs2 = PrefsUtils.getLanguagesPreferences((Context) contextRef.get());
                if (prefs2 != null) {
                    SharedPreferences.Editor editor = prefs2.edit();
                    if (editor != null) {
                        editor.putBoolean("dash_first_start_" + currentLang, true);
                        editor.apply();
                    }
                }
                // toggle false means expandTopic never collapses here, and its rows open through
                // showExpanded rather than the animated expand.
                expandTopic(cardView, topic, topicIndex, false);
            }
        }
        TopicUpdateTask updateTask = (TopicUpdateTask) callback.task;
        int callbackIndex = callback.index;
        TopicData t1 = (TopicData) callback.topic;
        int counts2 = callback.count;
        DashboardBuilder outer = (DashboardBuilder) updateTask.builder;
        DashboardHolder tabHolder2 = outer.tabHolder;
        if (tabHolder2 != null) {
            DashboardFragment fragment = (DashboardFragment) tabHolder2.fragment;
            if (fragment != null) {
                ArrayList cards = fragment.cards;
                // Replaces the entry at callbackIndex when one exists, otherwise appends. With 3
                // cards and index 5 the topic lands at position 3, and the progress sync below is
                // skipped because 5 is not below 4.
                if (cards.size() > callbackIndex) {
                    cards.set(callbackIndex, t1);
                } else {
                    cards.add(t1);
                }
                // Copying target into shown makes a later rebind of this card start its bar at the
                // current value instead of animating again.
                if (callbackIndex < cards.size() && ((TopicData) cards.get(callbackIndex)).progress != null) {
                    float shown2 = ((TopicData) cards.get(callbackIndex)).progress.target;
                    ((TopicData) cards.get(callbackIndex)).progress.shown = shown2;
                }
                // On tab types other than 1, from the fifth card on, refreshes the tabs while the
                // progressLottie view is still visible.
                if (fragment.tabType != 1 && callbackIndex >= 4) {
                    View animView = (LottieAnimationView) fragment.rootView.findViewById(R.id.progressLottie);
                    if (animView != null && animView.getVisibility() == View.VISIBLE) {
                        fragment.refreshTabs(fragment.tabType);
                    }
                }
                // On tab type 2 at the ninth card, shows the pending tutorial guide 50 ms later,
                // focused on firstCard, only when the context is a MainActivity and firstCard is
                // set. The pending task is cleared whenever the builder exists, whether or not the
                // guide was shown.
                if (fragment.tabType == 2 && callbackIndex == 8) {
                    TutorialGuide guide = fragment.pendingTask;
                    if (guide != null) {
                        DashboardBuilder builder = fragment.builder;
                        if (builder != null) {
                            WeakReference builderContext = builder.contextRef;
                            if (builderContext != null && builder.firstCard != null && builderContext.get() instanceof MainActivity) {
                                guide.showDelayed((Activity) builderContext.get(),
                                        new CardFocusTask(builder.languageIdArg, -1, builder.firstCard, null, true, -1), 50L);
                            }
                            fragment.pendingTask = null;
                        }
                    }
                }
            }
        }
        // Requests position callback.count + 1, so positions 0, 1, 2 and on are bound in order.
        if (outer.generating) {
            counts2++;
            outer.continueGeneration(counts2);
        }
    }

    /**
     * Returns {subtopics of the topic within levelIds, further subtopics within all levels of the
     * course}. Each query groups by SubtopicID, so the row count is the subtopic count: 5 in the
     * user's levels and 12 in the course give {5, 7}. A null cursor leaves its slot at 0, and an
     * exception returns what was filled so far. Section 2 reads WordsDatabase; any other value
     * reads PhrasesDatabase.
     */
    public final int[] countSubtopics(int appLanguage, Context ctx, int topicId) {
        int[] out = new int[2];
        try {
            String usedSubtopicsQuery = "Select SubtopicID from Groups where TopicID = " + topicId + " and LevelID in(" + levelIds + ") group by SubtopicID";
            String allSubtopicsQuery = "Select SubtopicID from Groups where TopicID = " + topicId + " and LevelID in (Select LevelID from Category where LanguageID = " + courseType + ") group by SubtopicID";
            BaseDatabaseHelper db = (appLanguage == 2 ? WordsDatabase.getInstance(ctx) : PhrasesDatabase.getInstance(ctx));
            Cursor c = db.query(usedSubtopicsQuery);
            if (c != null) {
                out[0] = c.getCount();
                c.close();
            }
            c = db.query(allSubtopicsQuery);
            if (c != null) {
                out[1] = c.getCount() - out[0];
                c.close();
            }
            return out;
        } catch (Exception ignored) {
            return out;
        }
    }

    /**
     * Turns named subtopic rows into SubtopicData with counts and progress. It returns an empty
     * list when the context is missing or no rows come back, and a partial list if an exception
     * occurs midway.
     */
    public final ArrayList<SubtopicData> buildSubtopics(Context ctx, TopicData currentTopic, int topicId, int appLanguage, String levelIds) {
        ArrayList<SubtopicData> result = new ArrayList<>();
        if (ctx == null) {
            return result;
        }
        try {
            ArrayList<String[]> parsed = querySubtopicNames(topicId, appLanguage, ctx, levelIds);
            if (parsed.isEmpty()) {
                Logger2.getInstance().log("fdsfmsdfsd", "cursor == null");
                return result;
            }
            Resources res = ctx.getResources();
            // out[1] from countSubtopics decides whether the "more subtopics" row is added and
            // which text it gets.
            int[] counts = countSubtopics(languageIdArg, ctx, topicId);
            for (int i = 0; i < parsed.size(); i++) {
                // True only for the last parsed row, so the "more" row can only follow it.
                boolean hasMore = i == parsed.size() - 1;
                int subtopicId = Integer.parseInt(parsed.get(i)[0]);
                int[] subtopicCounts = progressHelper.getSubtopicCounts(appLanguage, topicId, subtopicId, levelIds);
                String subtopicName = parsed.get(i)[1];
                float[] progress = ProgressRepository.getLevelProgress(ctx, courseType, appLanguage, topicId, subtopicId);
                // Progress is the sum of slots 0 and 2 of getLevelProgress.
                float total = progress[2] + progress[0];
                SubtopicData oldSubtopic = findSubtopic(currentTopic, subtopicId);
                Logger2.getInstance().log("ifjruiortbtr" + languageIdArg, subtopicName);
                // A subtopic that was already shown animates from its old target; a new one starts
                // at its current value and so does not animate.
                float shown = oldSubtopic != null ? oldSubtopic.progress.target : total;
                TopicProgress subtopicProgress = new TopicProgress(shown, total);
                result.add(new SubtopicData(subtopicId, subtopicName, "", subtopicProgress, subtopicCounts));
                // -146 marks the "more subtopics" entry shown after the last subtopic
                if (hasMore && counts[1] > 0 && levelIds.contains("1") && !isPremium) {
                    if (counts[1] == 1) {
                        String text = res.getString(R.string.dashboard_more_sub_te_1, "#000000");
                        result.add(new SubtopicData(-146, text, null, new TopicProgress(0.0f, 0.0f), subtopicCounts));
                    } else {
                        int remaining = counts[1];
                        String formatted = AppUtils.formatNumber(remaining, true);
                        // Picks a plural form by count: 1 uses te_1, 2–4 use te_2_4, 5–9 use
                        // te_5_9, and 10 or more use te_10. With 7 remaining, the 5–9 string gets
                        // "#000000" and "7".
                        int resId = remaining <= 4 ? R.string.dashboard_more_sub_te_2_4 : remaining <= 9 ? R.string.dashboard_more_sub_te_5_9 : R.string.dashboard_more_sub_te_10;
                        String text = res.getString(resId, "#000000", formatted);
                        result.add(new SubtopicData(-146, text, null, new TopicProgress(0.0f, 0.0f), subtopicCounts));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Queries (SubtopicID, translated name) pairs for a topic from the words database (level 2) or
     * the phrases database, with names in the native language and rows ordered by
     * Subtopics.OrderID. Errors yield whatever rows were collected.
     */
    public final ArrayList<String[]> querySubtopicNames(int topicId, int level, Context ctx, String levelIds) {
        ArrayList<String[]> result = new ArrayList<>();
        try {
            BaseDatabaseHelper db = (level == 2 ? WordsDatabase.getInstance(ctx) : PhrasesDatabase.getInstance(ctx));
            int nativeCode = PrefsUtils.getNativeLanguageCode(ctx);
            int courseId = courseType;
            // When settings.sm is 1, the join excludes subtopics whose Adult column is 1.
            String andAdultCourse = settings.sm == 1 ? "and c.Adult != 1" : " ";
            // When PlacementCalculator reports completed levels, the query also checks
            // translations. Both per-language tables are ensured first, and subtopics are kept
            // only when the nested select finds a word or phrase id from the topic's groups in
            // levelIds that is present in both the native and the course translation tables.
            boolean hasGenerated = new PlacementCalculator(ctx).hasCompletedLevels(level, courseId);
            String subtopicQuery;
            if (hasGenerated) {
                // Table names follow "Words_<code>" or "Phrases_<code>", so native code 4 with
                // level 2 uses Words_4.
                String prefix = level == 2 ? "Words_" : "Phrases_";
                String test = level == 2 ? "WordID" : "PhraseID";
                String type = level == 2 ? ".WordTranslations" : ".PhraseTranslations";
                String native_lang = prefix + nativeCode;
                String current_lang = prefix + courseId;
                db.ensureTable(ctx, native_lang);
                db.ensureTable(ctx, current_lang);
                String subQ1 = "Select SubtopicID from Groups where TopicID = " + topicId + " and LevelID in (" + levelIds + ") and (" + "Select " + test + " from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (" + levelIds + ") and TopicID = " + topicId + ")) and " + test + " in (Select " + test + " from " + native_lang + type + ") and " + test + " in (Select " + test + " from " + current_lang + type + ")) != 0 group by SubtopicID";
                subtopicQuery = "Select sub.SubtopicID, tr.LanguageTranslation from (" + subQ1 + ") as sub " + "Join SubtopicTranslations as tr on LanguageID = " + nativeCode + " and sub.SubtopicID = tr.SubtopicID " + "Join Subtopics as c on c.SubtopicID = sub.SubtopicID " + andAdultCourse + " order by c.OrderID";
            } else {
                String subQ1 = "Select SubtopicID from Groups where TopicID = " + topicId + " and LevelID in (" + levelIds + ") group by SubtopicID";
                subtopicQuery = "Select sub.SubtopicID, tr.LanguageTranslation from (" + subQ1 + ") as sub " + "Join SubtopicTranslations as tr on LanguageID = " + nativeCode + " and sub.SubtopicID = tr.SubtopicID " + "Join Subtopics as c on c.SubtopicID = sub.SubtopicID " + andAdultCourse + " order by c.OrderID";
            }
            Logger2.getInstance().log("oeirhioeefdgddfr" + languageIdArg, subtopicQuery);
            Cursor cursor = db.query(subtopicQuery);
            if (cursor == null) {
                return result;
            }
            // Rows are read only when the helper reports ready and the cursor is non-empty; the
            // cursor is closed either way.
            if (db.isReady() && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String[] v = new String[2];
                    v[0] = cursor.getString(0);
                    String value = cursor.getString(1);
                    v[1] = value;
                    result.add(v);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Linear search by id over the previous topic list; returns null when the list is empty or
     * lacks the id.
     */
    public final TopicData findTopic(int topicId) {
        if (topics == null || topics.isEmpty()) {
            return null;
        }
        for (int i = 0; i < topics.size(); i++) {
            TopicData topic = (TopicData) topics.get(i);
            if (topic.id == topicId) {
                return topic;
            }
        }
        return null;
    }

    /**
     * Same search over a topic's subtopics; a null topic or list gives null, so callers fall back
     * to default progress.
     */
    public static SubtopicData findSubtopic(TopicData topic, int subtopicId) {
        if (topic == null || topic.subtopics == null) {
            return null;
        }
        ArrayList list = topic.subtopics;
        for (int i = 0; i < list.size(); i++) {
            SubtopicData subtopic = (SubtopicData) list.get(i);
            if (subtopic.id == subtopicId) {
                return subtopic;
            }
        }
        return null;
    }

    /**
     * Position of topicId in topicIds; a missing id or a null list also yields 0,
     * indistinguishable from the first topic.
     */
    public final int indexOfTopic(int topicId) {
        int index;
        if (topicIds != null) {
            for (index = 0; index < topicIds.size(); index++) {
                if ((Integer) topicIds.get(index) == topicId) {
                    return index;
                }
            }
        }
        return 0;
    }

    /**
     * Maps a topic id to a position code: 5 for the single alphabet card, otherwise 1 for first, 3
     * for last, 2 for middle, and 1 when absent. For [4, 9, 7], id 4 gives 1, 9 gives 2 and 7
     * gives 3; a one-topic list gives 1 because the first check wins. pendingTopicIds is read only
     * when section 1 and hasSingleCard both hold.
     */
    public final int getTopicPosition(int offset) {
        boolean single = languageIdArg == 1 && hasSingleCard && pendingTopicIds.size() == 1;
        if (single) {
            return 5;
        }
        for (int i = 0; i < topicIds.size(); i++) {
            if ((Integer) topicIds.get(i) == offset) {
                if (i == 0) {
                    return 1;
                } else if (i == topicIds.size() - 1) {
                    return 3;
                } else {
                    return 2;
                }
            }
        }
        return 1;
    }

    /**
     * Binds one subtopic row by its kind: -145 is the tutorial button, -146 the "more subtopics"
     * row, and any other id a lesson row. After the last row it opens the topic's container.
     */
    public final void bindSubtopicCard(View topicParent, View cardView, TopicData topic, SubtopicData subtopic, ArrayList subtopics, int topicPosition, int index, boolean expand) {
        setLayoutDirections(cardView);
        int id = subtopic.id;
        int[] counts = subtopic.counts;
        boolean isLocked = subtopic.locked;
        String title = subtopic.text;
        TopicProgress progress = subtopic.progress;
        int lang = languageIdArg;
        boolean completed;
        float targetPercent;
        float shownPercent;
        // The tutorial row only gets its text and a release listener in mode 0; it takes no color
        // or progress.
        if (id == -145) {
            TextView tutorialBtn = (TextViewCustom) cardView.findViewById(R.id.tutorialBtn);
            tutorialBtn.setText(title);
            PressFadeTouchListener listener = new PressFadeTouchListener(tutorialBtn, true);
            SubtopicClickListener listener1 = new SubtopicClickListener(this, topic, subtopic, topicPosition, subtopics, (byte) 0);
            listener.setOnReleaseListener(listener1);
        } else {
            TextViewCustom subtopicTitleTxt = (TextViewCustom) cardView.findViewById(R.id.subtopicTitleTxt);
            CardView cardContainer = (CardView) cardView.findViewById(R.id.cardContainer);
            Context ctx = (Context) contextRef.get();
            // Rows share the parent card's color slot, because topicPosition is the topic's index
            // rather than the row's.
            int cardColor = ctx.getColor(getCardColor(topicPosition));
            cardContainer.setCardBackgroundColor(cardColor);
            float elevation = cardContainer.getElevation();
            // Locked rows lose their elevation and are drawn at 40% alpha.
            float newElevation = isLocked ? 0 : elevation;
            cardContainer.setElevation(newElevation);
            if (id != -146) {
                completed = progress.completed;
                targetPercent = progress.target;
                subtopicTitleTxt.setText(title);
                float alpha = isLocked ? 0.4f : 1.0f;
                cardView.setAlpha(alpha);
                View completedContainer = cardView.findViewById(R.id.completedContainer);
                if (completedContainer != null) {
                    int drawableRes = getCompletedBadgeBackground(topicPosition);
                    completedContainer.setBackground(ctx.getDrawable(drawableRes));
                    // GONE here, unlike the topic card's INVISIBLE, so a row without the badge
                    // gives up that space.
                    int i2 = completed ? View.VISIBLE : View.GONE;
                    completedContainer.setVisibility(i2);
                }
                // Alphabet rows animate their bar, and rule topics also show the rule count from
                // counts[0] in typeTxt.
                if (lang == 1) {
                    CustomProgressBar progressBar = (CustomProgressBar) cardView.findViewById(R.id.progress);
                    if (progressBar != null) {
                        shownPercent = progress.shown;
                        animateProgress(progressBar, shownPercent, targetPercent);
                    }
                    String topicTitle = topic.title;
                    float topicTargetPercents = topic.progress.target;
                    boolean isAlphabetTopic = topic.rules;
                    if (isAlphabetTopic) {
                        TextViewCustom typeTxt = (TextViewCustom) cardView.findViewById(R.id.typeTxt);
                        Resources r1 = ctx.getResources();
                        String formatted = AppUtils.formatNumber(counts[0], true);
                        String typeText = r1.getString(R.string.review_alphabet_rules_item, formatted);
                        typeTxt.setText(typeText);
                    }
                } else {
                    TextView learnedTxt = (TextViewCustom) cardView.findViewById(R.id.subtopicWordsTxt);
                    CustomProgressBar inactiveProgressBar = (CustomProgressBar) cardView.findViewById(R.id.progressInactive);
                    shownPercent = progress.shown;
                    int topicId = topic.id;
                    // Remembers the first row of the first words topic for the tutorial guide.
                    if (lang == 2 && topicPosition == 0 && index == 0) {
                        firstCard = cardContainer;
                    }
                    Resources res = ctx.getResources();
                    // Words rows use o_s_2_1 and phrases rows use o_s_2_2, each filled with
                    // counts[1].
                    int titleRes = lang == 2 ? R.string.o_s_2_1 : R.string.o_s_2_2;
                    String learnedWords = res.getString(titleRes, AppUtils.formatNumber(counts[1], true));
                    learnedTxt.setText(learnedWords);
                    // Completed rows keep their bar static.
                    if (!completed) {
                        animateProgress(inactiveProgressBar, shownPercent, targetPercent);
                    }
                }
                // Locked rows drop the touch listener and send clicks to DialogButtonListener.
                // Unlocked rows clear the click listener and use a press-fade listener that
                // releases to SubtopicClickListener in mode 1.
                if (isLocked) {
                    cardContainer.setOnTouchListener(null);
                    cardContainer.setOnClickListener(new DialogButtonListener(this, subtopic, (byte) 3));
                } else {
                    cardContainer.setOnClickListener(null);
                    PressFadeTouchListener longListener = new PressFadeTouchListener(cardContainer, true);
                    SubtopicClickListener clickListener = new SubtopicClickListener(this, topic, subtopic, topicPosition, subtopics, (byte) 1);
                    longListener.setOnReleaseListener(clickListener);
                }
            } else {
                // The "more" row title is rendered as HTML, and its release goes to
                // PlaceholderTouchListener.
                subtopicTitleTxt.setTextHtml(title);
                View itemsContainer = cardView.findViewById(R.id.itemsContainer);
                PressFadeTouchListener pressListener = new PressFadeTouchListener(itemsContainer, true);
                PlaceholderTouchListener placeholder = new PlaceholderTouchListener((byte) 8);
                pressListener.setOnReleaseListener(placeholder);
            }
        }
        // On the last row, the container learns whether a -146 row exists. It then expands with
        // animation and a delayed ActionRunnable2 when expand is set, or shows the expanded state
        // directly.
        if (index == subtopics.size() - 1) {
            boolean moreLevelsExist = false;
            for (int position = 0; position < subtopics.size(); position++) {
                if (((SubtopicData) subtopics.get(position)).id == -146) {
                    moreLevelsExist = true;
                }
            }
            ExpandableContainer container = (ExpandableContainer) topicParent.findViewById(R.id.expendableRelative);
            container.setMoreLevelsExist(moreLevelsExist);
            if (expand) {
                container.expand();
                ActionRunnable2 runnable = new ActionRunnable2(topicParent, this, (byte) 16);
                Handler handler = new Handler();
                // 200 ms delay for section 1, none for the other sections.
                long delay = languageIdArg == 1 ? 200L : 0L;
                handler.postDelayed(runnable, delay);
                return;
            }
            container.showExpanded();
        }
    }

    /**
     * Dispatches one position of the chain or finishes it. A position is valid while it is
     * non-negative and below the sizes of both pendingTopicIds and generatedTopics: with five of
     * each, positions 0 to 4 post a TopicUpdateTask to the UI thread and position 5 finishes. The
     * context must be an Activity for the post.
     */
    public final void continueGeneration(final int position) {
        if (pendingTopicIds != null && !pendingTopicIds.isEmpty() && position >= 0 && position < pendingTopicIds.size() && position < generatedTopics.size()) {
            TopicData topic = (TopicData) generatedTopics.get(position);
            int topicId = (Integer) pendingTopicIds.get(position);
            int topicIndex = indexOfTopic(topicId);
            int topicPosition = getTopicPosition(topicId);
            Logger2 logger = Logger2.getInstance();
            String lang = IdNames.formatName(languageIdArg, "rnoeivneokrvev");
            String topicsPending = pendingTopicIds.size() + " " + topicIds.size() + " " + topicId + " " + topicIndex + " " + position + " " + topicPosition + " " + generatedTopics.size();
            logger.log(lang, topicsPending);
            Activity activity = (Activity) contextRef.get();
            TopicUpdateTask runnable = new TopicUpdateTask(this, topicIndex, topic, topicPosition, position);
            activity.runOnUiThread(runnable);
            return;
        }
        // Recording the course, native language and levels here lets onTopicClick accept clicks on
        // this build.
        lastLanguageId = courseType;
        cachedLanguageId = defaultLanguageId;
        lastLevelIds = levelIds;
        Logger2.getInstance().log("jrenioregtrekv", "end generate dashboard course: " + courseType + ", app:" + languageIdArg);
        DashboardHolder holder = tabHolder;
        if (holder != null) {
            DashboardFragment fragment = (DashboardFragment) holder.fragment;
            if (fragment != null) {
                int oldCount = renderedCount;
                ArrayList fragmentCards = fragment.cards;
                if (fragment.getContext() != null) {
                    Context presetCtx = fragment.getContext();
                    int tabType = fragment.tabType;
                    SharedPreferences prefs = PrefsUtils.getLanguagesPreferences(presetCtx);
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            // Marks this tab type as generated in the languages preferences; the
                            // fragment state is then set to 2.
                            editor.putBoolean("dash_tab_app_" + tabType, true);
                            editor.apply();
                        }
                    }
                    fragment.state = 2;
                    ViewGroup fragmentContainer = fragment.container;
                    // Drops leftovers of a longer earlier build: with 12 children and
                    // renderedCount 8, removeViews(8, 4) keeps the first 8.
                    if (fragmentContainer != null && fragmentContainer.getChildCount() > oldCount) {
                        int left = fragment.container.getChildCount() - oldCount;
                        fragment.container.removeViews(oldCount, left);
                    }
                    // Cards are trimmed the same way, but only when renderedCount is above 0.
                    if (oldCount > 0 && fragmentCards.size() > oldCount) {
                        fragmentCards.subList(oldCount, fragmentCards.size()).clear();
                    }
                    fragment.refreshTabs(fragment.tabType);
                }
                // The fragment's trace is stopped even when its context is already gone.
                Trace trace = fragment.trace;
                if (trace != null) {
                    trace.stop();
                }
            }
        }
    }

    /**
     * Inserts at position while it is inside the child range, otherwise appends. With 3 children,
     * position 1 inserts before the second child, and 3 or 7 append at the end.
     */
    public final void addTopicView(View topicWidget, int position) {
        if (position < ((LinearLayout) containerRef.get()).getChildCount()) {
            ((LinearLayout) containerRef.get()).addView(topicWidget, position);
            return;
        }
        ((LinearLayout) containerRef.get()).addView(topicWidget);
    }

    /**
     * Loads a topic's subtopics and shows them. With toggle set, an already expanded topic
     * collapses instead and nothing is loaded.
     */
    public final void expandTopic(View topicWidget, TopicData topicData, int position, boolean toggle) {
        LinearLayout subtopicsExpand = (LinearLayout) topicWidget.findViewById(R.id.subtopicsExpandContainer);
        ExpandableContainer expTopic = (ExpandableContainer) topicWidget.findViewById(R.id.expendableRelative);
        LinearLayout subItems = (LinearLayout) topicWidget.findViewById(R.id.subitems_container);
        if (toggle && expTopic != null && expTopic.expanded) {
            expTopic.collapse();
            topicData.expanded = false;
            return;
        }
        topicData.expanded = true;
        boolean topicAlphabet = topicData.rules;
        int topicId = topicData.id;
        ArrayList subtopics;
        // Section 1 reads rows from AlphabetDatabase; the other sections use buildSubtopics.
        if (languageIdArg == 1) {
            Context ctx = (Context) contextRef.get();
            TopicData cachedTopic = findTopic(topicId);
            subtopics = new ArrayList<>();
            try {
                BaseDatabaseHelper db = AlphabetDatabase.getInstance(ctx);
                // Rule topics start with the tutorial row -145, which has no progress or counts.
                if (topicAlphabet) {
                    String charSeqName = ctx.getResources().getString(R.string.tutorial_dashboard_button_name);
                    subtopics.add(new SubtopicData(-145, charSeqName, null, null, null, false));
                }
                int rulesType = topicAlphabet ? 7 : 9;
                String requestString1;
                // Rule topics select type-7 media under the topic and take the name from the media
                // row that InfoN2 points at. Letter topics read type-9 media directly. Both order
                // by OrderID.
                if (topicAlphabet) {
                    requestString1 = "Select t.MediaID, l.InfoS1, l.InfoS2 from (Select * from Media where LanguageID = " + courseType + " and TypeID = 7 and ParentMediaID = " + topicId + " order by OrderID ASC) as t Join Media as l on l.MediaId = t.InfoN2";
                } else {
                    requestString1 = "Select MediaID, InfoS1, InfoS2 from Media where LanguageID = " + courseType + " and TypeID = " + rulesType + " and ParentMediaID = " + topicId + " order by OrderID ASC";
                }
                Logger2.getInstance().log("gfegrdsfsdeger", "Alphabet Subtopic query: ".concat(requestString1));
                ArrayList alphabetRows = new ArrayList<>();
                Cursor cursor = db.query(requestString1);
                if (cursor != null) {
                    if (db.isReady() && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            String[] text = new String[3];
                            text[0] = cursor.getString(0);
                            text[1] = cursor.getString(1);
                            text[2] = cursor.getString(2);
                            alphabetRows.add(text);
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
                for (int i3 = 0; i3 < alphabetRows.size(); i3++) {
                    int mediaId = Integer.parseInt(((String[]) alphabetRows.get(i3))[0]);
                    String name = ((String[]) alphabetRows.get(i3))[1];
                    String suffix = ((String[]) alphabetRows.get(i3))[2];
                    // The name is InfoS1 followed by InfoS2 when InfoS2 is not null.
                    if (suffix != null) {
                        name = name + suffix;
                    }
                    int lang_code2 = courseType;
                    float target;
                    // Progress comes from getAlphabetProgress for rule rows and from
                    // getTopicProgress for letter rows; the bar starts from the cached row's
                    // target, or from 0.
                    if (topicAlphabet) {
                        target = ProgressRepository.getAlphabetProgress(lang_code2, ctx, mediaId);
                    } else {
                        target = ProgressRepository.getTopicProgress(ctx, lang_code2, topicId, mediaId);
                    }
                    SubtopicData subtData = findSubtopic(cachedTopic, mediaId);
                    float shown = subtData != null ? subtData.progress.target : 0.0F;
                    TopicProgress subtopicProgress = new TopicProgress(shown, target);
                    // Letter rows from the eleventh on (index 10) and rule rows from the fifth on
                    // (index 4, not counting the tutorial row) are locked, but only while isLocked
                    // is false.
                    boolean lockSubtopic = ((!topicAlphabet && i3 >= 10) || (topicAlphabet && i3 >= 4)) && !isLocked;
                    int[] count = new int[2];
                    // Rule rows take their counts from progressHelper; letter rows use {1, 1}. An
                    // exception keeps the rows added so far.
                    if (topicAlphabet) {
                        count = progressHelper.getRuleCounts(mediaId);
                    } else {
                        count[0] = 1;
                        count[1] = 1;
                    }
                    subtopics.add(new SubtopicData(mediaId, name, null, subtopicProgress, count, lockSubtopic));
                }
            } catch (Exception ignored) {
            }
        } else {
            Context ctxRef1 = (Context) contextRef.get();
            subtopics = buildSubtopics(ctxRef1, findTopic(topicId), topicData.id, languageIdArg, levelIds);
        }
        // The new list is stored on the topic, replacing its previous subtopics.
        topicData.subtopics = subtopics;
        // rebuild the expandable holder when the existing rows no longer match
        if (expTopic == null || subItems == null || subItems.getChildCount() != subtopics.size()) {
            subtopicsExpand.removeAllViews();
            ExpandableContainer newContainer = new ExpandableContainer((Context) contextRef.get());
            newContainer.setId(R.id.expendableRelative);
            subtopicsExpand.addView(newContainer, -1, -2);
            if (subItems == null) {
                newContainer.expanded = false;
                ViewGroup.LayoutParams lp = newContainer.getLayoutParams();
                lp.height = 0;
                newContainer.setLayoutParams(lp);
            }
            subItems = new LinearLayout((Context) contextRef.get());
            subItems.setId(R.id.subitems_container);
            subItems.setOrientation(LinearLayout.VERTICAL);
            newContainer.addView(subItems, -1, -2);
        }
        // Each row picks a layout and a tag by section, kind and completion.
        for (int i3 = 0; i3 < subtopics.size(); i3++) {
            SubtopicData currentSubtopic = (SubtopicData) subtopics.get(i3);
            int subtopicId = currentSubtopic.id;
            int layoutResId;
            if (languageIdArg == 1) {
                layoutResId = subtopicId == -145 ? R.layout.dashboard_subtopic_tutorial_layout
                        : currentSubtopic.progress.completed ? R.layout.dashboard_subtopic_abc_completed_layout
                        : R.layout.dashboard_subtopic_abc_layout;
            } else {
                layoutResId = subtopicId == -146 ? R.layout.dashboard_subtopic_more_layout
                        : currentSubtopic.progress.completed ? R.layout.dashboard_subtopic_completed_layout
                        : R.layout.dashboard_subtopic_layout;
            }
            TopicProgress subtopicProgress = currentSubtopic.progress;
            String layoutTagName;
            if (languageIdArg == 1) {
                if (subtopicId == -145) {
                    layoutTagName = "tutorial_view";
                } else if (topicAlphabet) {
                    layoutTagName = subtopicProgress.completed ? "rule_completed_view" : "rule_view";
                } else {
                    layoutTagName = subtopicProgress.completed ? "abc_completed_view" : "abc_view";
                }
            } else if (subtopicId == -146) {
                layoutTagName = "more_view";
            } else {
                layoutTagName = subtopicProgress.completed ? "wp_completed_view" : "wp_view";
            }
            View convertViewRef = subItems.getChildAt(i3);
            // An existing child whose tag matches is reused: its height is set to 65 dp for the
            // tutorial row, 76 dp for the "more" row and 106 dp for other rows, and the child is
            // bound directly.
            if (convertViewRef != null && layoutTagName.equals(String.valueOf(convertViewRef.getTag()))) {
                ViewGroup.LayoutParams subtopicsLayoutParams = convertViewRef.getLayoutParams();
                int id4 = currentSubtopic.id;
                int pixels = AppUtils.dpToPixels(id4 == -145 ? 65 : id4 == -146 ? 76 : 106);
                if (subtopicsLayoutParams != null && subtopicsLayoutParams.height != pixels) {
                    subtopicsLayoutParams.height = pixels;
                    convertViewRef.setLayoutParams(subtopicsLayoutParams);
                }
                bindSubtopicCard(topicWidget, convertViewRef, topicData, currentSubtopic, subtopics, position, i3, toggle);
            } else {
                // Otherwise the layout is inflated through adapter, and SubtopicInflateCallback
                // gets everything needed to place and bind the row at index i3.
                SubtopicInflateCallback subtopicInflateCallback = new SubtopicInflateCallback(this, layoutTagName, currentSubtopic, subItems, i3, topicData, topicWidget, subtopics, position, toggle);
                adapter.inflate(layoutResId, subtopicInflateCallback);
            }
        }
    }
}
