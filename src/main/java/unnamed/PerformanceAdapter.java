/*
 * A RecyclerView adapter that builds the cards of the performance screen: progress statistics,
 * daily goal, daily challenge, active words and achievements, plus a map card for any other view
 * type. getItemViewType takes the type from each ListItem, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills the card and attaches release listeners
 * built from helper callback objects. The context is held weakly, so most binding paths check it
 * before using it. refreshChallengeCard shares the handler and pendingTask fields, cancelling any
 * scheduled countdown refresh before it may schedule a new one. Daily-challenge counters are read
 * straight from the progress table, and static helpers normalise lists of stat groups.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class PerformanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids read from each ListItem; a type not listed here falls through to the map card
     * in onCreateViewHolder.
     */
    private static final int VIEW_PROGRESS = 1;
    private static final int VIEW_ACTIVE_WORDS = 5;
    private static final int VIEW_ACHIEVEMENTS = 9;
    private static final int VIEW_DAILY_GOAL = 2;
    private static final int VIEW_DAILY_CHALLENGE = 4;


    /**
     * Module ids put into the progress card's pager list; PHRASES is always added and becomes the
     * default page.
     */
    private static final int ALPHABET = 0;
    private static final int WORDS = 1;
    private static final int PHRASES = 2;
    /**
     * Set together by refreshChallengeCard while a countdown is running, so that a later call can
     * remove the pending task before scheduling another.
     */
    public Handler handler;
    public TaskRunner pendingTask;
    /**
     * A weak reference, so get() may return null once the context is gone; the binding code checks
     * for that before using it.
     */
    public final WeakReference<Context> contextRef;

    public final ArrayList<ListItem> items;
    public final LayoutInflater inflater;
    public int lastPosition = 0;
    public final int courseId;
    public int spanCount = 2;
    /**
     * Substituted for the literal "#000000" in HTML resource strings before they are shown.
     */
    public final String textColorHex;

    public ArrayList<BatteryItem> cachedStats = new ArrayList<>();
    public ArrayList<BatteryItem> cachedChallenges = new ArrayList<>();


    /**
     * Course id and text color are read once here and stay fixed for the adapter's lifetime,
     * because both fields are final.
     */
    public PerformanceAdapter(Context ctx, ArrayList<ListItem> items) {
        this.contextRef = new WeakReference<>(ctx);
        this.items = items;
        this.inflater = LayoutInflater.from(ctx);
        new PrefsHelper(ctx);

        courseId = AppPrefs.getCourseId(ctx);
        textColorHex = AppPrefs.getTextColorHex(ctx);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position must be valid for items; the stored viewType chooses both the layout and
        // the holder class.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Progress and achievements share ColumnHolder, daily challenge and active words share
        // ActiveWordsHolder, and any unmatched type gets a MapHolder.
        View cardView;

        switch (viewType) {

            case VIEW_PROGRESS:
                cardView = inflater.inflate(R.layout.performance_progress, parent, false);
                return new ColumnHolder(cardView);

            case VIEW_DAILY_GOAL:
                cardView = inflater.inflate(R.layout.performance_daily_goal_layout, parent, false);
                GoalHolder holderGoal = new GoalHolder(cardView);
                // The goal holder also keeps the inflated card in its own cardView field.
                holderGoal.cardView = cardView;
                return holderGoal;

            case VIEW_DAILY_CHALLENGE:
                cardView = inflater.inflate(R.layout.performance_daily_challenge, parent, false);
                return new ActiveWordsHolder(cardView);


            // Active words reuses ActiveWordsHolder, and onBindViewHolder casts to it for this type.
            // Both places must change together.
            case VIEW_ACTIVE_WORDS:
                cardView = inflater.inflate(R.layout.performance_active_words, parent, false);
                return new ActiveWordsHolder(cardView);

            case VIEW_ACHIEVEMENTS:
                cardView = inflater.inflate(R.layout.performance_achievements, parent, false);
                ColumnHolder holder = new ColumnHolder(cardView);
                return holder;

        }
        // Reached only when no case above returned.
        cardView = inflater.inflate(R.layout.performance_map, parent, false);
        MapHolder mapHolder = new MapHolder(cardView);

        TextViewCustom tvUserName = cardView.findViewById(R.id.userName_txt);

        return mapHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The type is taken from the holder, so it always matches the holder class created for it
        // and can be cast safely below.
        final int viewType = holder.getItemViewType();


        // A boxed zero, used later as the middle parameter of the stats loader.
        Integer zero = 0;

        switch (viewType) {

            case VIEW_PROGRESS:

                // The item data is read before the context check, so the position must be valid
                // even when binding stops early.
                ItemData itemData = items.get(position).data;
                if (contextRef.get() == null) {
                    return;
                }

                ColumnHolder achHolder = (ColumnHolder) holder;

                // The locked overlay is shown only to non-premium users, and only premium users
                // get the score loading below.
                boolean isPremium = AppPrefs.isPremium(contextRef.get());

                achHolder.lockedView.setVisibility(isPremium ? View.GONE : View.VISIBLE);


                if (isPremium) {

                    // Scores already present are shown directly; otherwise they are loaded in the background.
                    ArrayList<ScoreEntry> listStats = itemData.scoreEntries;
                    boolean hasScores = false;
                    // The first entry with a primary or secondary count above zero starts the
                    // UI-thread task once and ends the loop; for example, entries (0,0) and (3,0)
                    // trigger it on the second one.
                    for (ScoreEntry scoreEntry : listStats){
                        if (scoreEntry.primaryCount > 0 || scoreEntry.secondaryCount > 0){
                            ((Activity)contextRef.get()).runOnUiThread(new TaskRunner(achHolder, itemData, (byte) 29));
                            hasScores = true;
                            break;
                        }
                    }
                    // When no entry has a count, a StatsThread is started to load the scores in
                    // the background instead.
                    if (!hasScores) {
                        new StatsThread(this, itemData, achHolder, (byte) 1).start();
                    }
                } else {

                    ((Activity) contextRef.get()).runOnUiThread(new UiRunnable(achHolder, itemData, (byte) 1));
                }

                // Checked again because the context may be gone by now.
                if (contextRef.get() != null) {

                    ViewPager2 viewPager = achHolder.viewPager;
                    LinearLayout tabLayout = achHolder.tabsLayout;


                    if (viewPager != null) {



                        // The order is alphabet and words (each only if the course has them), then
                        // PHRASES, then id 3; for example, without an alphabet but with words the
                        // list is [1, 2, 3].
                        ArrayList<Integer> modules = new ArrayList<>();
                        boolean hasAlphabet = AppPrefs.hasAlphabet(contextRef.get(), courseId);
                        boolean hasWords = AppPrefs.hasWords(contextRef.get(), courseId);

                        if (hasAlphabet) modules.add(ALPHABET);
                        if (hasWords) modules.add(WORDS);

                        modules.add(PHRASES);
                        modules.add(3);


                        // The cast requires the context to be an Activity2.
                        final TabPagerAdapter pagerAdapter = new TabPagerAdapter((Activity2) contextRef.get(), modules, (byte) 2);

                        // Swiping is turned off, so pages change only through the tab listener
                        // below.
                        viewPager.setUserInputEnabled(false);

                        viewPager.setAdapter(pagerAdapter);

                        // Without alphabet and words there are two tab titles (words, phrases), a
                        // start index of 0 and a TaggedPair action; otherwise there are three
                        // titles, a start index of 1 and a Holder action. In both cases a select
                        // listener is created only if the helper has none, and then its target is
                        // set.
                        if (!hasAlphabet && !hasWords) {
                            TabLayoutHelper tabHelper = new TabLayoutHelper(contextRef.get(), tabLayout, 0, contextRef.get().getResources().getString(R.string.stats_tab_app_words_title), contextRef.get().getResources().getString(R.string.stats_tab_app_phrases_title));
                            TaggedPair tabAction = new TaggedPair(achHolder, modules, (byte) 3);
                            DelegatingCallback2 selectListener = tabHelper.selectListener;
                            if (selectListener == null) {
                                selectListener = new DelegatingCallback2((byte) 13);
                                tabHelper.selectListener = selectListener;
                            }
                            selectListener.target = tabAction;
                        } else {
                            TabLayoutHelper tabHelper = new TabLayoutHelper(contextRef.get(), tabLayout, 1, contextRef.get().getResources().getString(R.string.stats_tab_app_alphabet_title), contextRef.get().getResources().getString(R.string.stats_tab_app_words_title), contextRef.get().getResources().getString(R.string.stats_tab_app_phrases_title));
                            Holder tabAction = new Holder(this, achHolder, modules, (byte) 24);
                            DelegatingCallback2 selectListener = tabHelper.selectListener;
                            if (selectListener == null) {
                                selectListener = new DelegatingCallback2((byte) 13);
                                tabHelper.selectListener = selectListener;
                            }
                            selectListener.target = tabAction;
                        }

                        // PHRASES is always in the list, so the index is never negative; with [0,
                        // 1, 2, 3] the pager opens on page 2.
                        final int defaultTabIndex = modules.indexOf(PHRASES);
                        if (defaultTabIndex >= 0) {
                            viewPager.setCurrentItem(defaultTabIndex);
                        }

                        // The callback is given the module list and both availability flags so it
                        // can map page positions back to modules.
                        viewPager.registerOnPageChangeCallback(new PageChangeListener(this, modules, achHolder, hasAlphabet, hasWords));

                        // Resets the letters/rules switch to its initial state before the loading
                        // view is hidden.
                        bindLettersAndRules(achHolder);
                        achHolder.loadingView.setVisibility(View.GONE);
                        // Child 0 of a ViewPager2 is its internal RecyclerView; while the pager is
                        // still unmeasured, GlobalLayoutTask is deferred until layout completes.
                        View recyclerView = viewPager.getChildAt(0);
                        if (recyclerView != null && viewPager.getMeasuredHeight() == 0) {
                            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, recyclerView, achHolder, (byte) 4));
                        }
                    }
                }

                // The info button may be missing from the layout, so it is wired only when
                // present.
                if (achHolder.infoBtn != null) {

                    new PressFadeTouchListener(achHolder.infoBtn, true).setOnReleaseListener(new InfoClickListener(this, (byte) 3));
                }


                break;

            case VIEW_DAILY_GOAL:
            {
                // A fresh goal state is built on each bind, starting at page offset 0; the context
                // is stored before the null check.
                GoalState holderGoal = new GoalState((byte) 1);
                holderGoal.pageOffset = 0;
                Context ctxGoal = contextRef.get();
                View cardGoal = holder.itemView;
                holderGoal.context = ctxGoal;
                if (ctxGoal == null) {
                    break;
                }
                holderGoal.textColorHex = AppPrefs.getTextColorHex(ctxGoal);
                AppPrefs.getCourseId(ctxGoal);
                holderGoal.gameSettings = AppPreferences.loadGameSettings(ctxGoal);
                LinearLayout lockedContainer = cardGoal.findViewById(R.id.lockedContainer);
                if (lockedContainer != null) {
                    // The locked container is hidden for premium users and is optional in the
                    // layout.
                    lockedContainer.setVisibility(AppPrefs.isPremium(ctxGoal) ? View.GONE : View.VISIBLE);
                }
                // Fills the card for the first page before the navigation buttons are wired.
                holderGoal.bindPage(cardGoal, 0);

                TextView showCurrent = cardGoal.findViewById(R.id.showCurrentTxt);
                new PressFadeTouchListener(showCurrent, true)
                        .setOnReleaseListener(new KeyClickAction((byte) 15, holderGoal, cardGoal, false));

                LinearLayout prevBtn = cardGoal.findViewById(R.id.previousBtn);
                // The previous and next buttons both share the same goal state and card, so they
                // move through the same page offset.
                new PressFadeTouchListener(prevBtn, true)
                        .setOnReleaseListener(new PreviousClickListener(holderGoal, cardGoal, (byte) 16));

                LinearLayout nextBtn = cardGoal.findViewById(R.id.nextBtn);
                new PressFadeTouchListener(nextBtn, true)
                        .setOnReleaseListener(new TaggedPayload(holderGoal, cardGoal, (byte) 16));

                View openGoal = cardGoal.findViewById(R.id.openGoalBtn);
                new PressFadeTouchListener(openGoal, true)
                        .setOnReleaseListener(new OpenGoalListener(holderGoal, cardGoal, (byte) 15));

                ImageView infoGoal = cardGoal.findViewById(R.id.infoGoalBtn);
                new PressFadeTouchListener(infoGoal, true)
                        .setOnReleaseListener(new InfoGoalListener(ctxGoal, false));

                break;
            }

            case VIEW_DAILY_CHALLENGE:
            {
                if (contextRef.get() != null) {


                    // This challenge object is handed to the play button's listener below.
                    DailyChallenge dailyChallenge = new DailyChallenge((byte) 19, false);

                    TextViewCustom playedTxt = holder.itemView.findViewById(R.id.playedTxt);
                    TextViewCustom openedTxt = holder.itemView.findViewById(R.id.openedTxt);
                    TextViewCustom takenTxt = holder.itemView.findViewById(R.id.takenTxt);
                    View playBtn = holder.itemView.findViewById(R.id.playChallengeBtn);
                    LinearLayout statsLayout = holder.itemView.findViewById(R.id.statsLayout);
                    ImageView infoBtn = holder.itemView.findViewById(R.id.infoGuessBtn);


                    // Posting delays this work until the info button has been laid out.
                    infoBtn.post(new PostLayoutRunnable(this, infoBtn, (byte) 28));


                    // Sets the ready or countdown state and may schedule the next refresh.
                    refreshChallengeCard(holder.itemView);

                    // ===== Are Load Stats Data =====

                    int[] statsArray = loadChallengeStats(contextRef.get());

                    ArrayList<Integer> triesArray = loadChallengeTries(contextRef.get());

                    // ===== Are init containers and set text from database =====


                    playedTxt.setTextHtml(contextRef.get().getResources().getString(R.string.p_dc_l_1, AppPrefs.formatNumber(statsArray[0], true)).replace("#000000", textColorHex));

                    openedTxt.setTextHtml(contextRef.get().getResources().getString(R.string.p_dc_l_2, AppPrefs.formatNumber(statsArray[1], true)).replace("#000000", textColorHex));

                    takenTxt.setTextHtml(contextRef.get().getResources().getString(R.string.p_dc_l_3, AppPrefs.formatNumber(statsArray[2], true)).replace("#000000", textColorHex));

                    // The layout is cleared first because a recycled holder still holds the rows
                    // from an earlier bind.
                    statsLayout.removeAllViewsInLayout();
                    int maxTryCount = 0;

                    // One row is inflated per try count while the largest count is tracked; tries
                    // [2, 5, 1, 0, 0, 0] give six rows and a maximum of 5.
                    for (int count = 0; count < triesArray.size(); count++) {
                        statsLayout.addView(inflater.inflate(R.layout.performance_chalenge_stats_item_layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                        if (triesArray.get(count) > maxTryCount)
                            maxTryCount = triesArray.get(count);
                    }

                    // The rows, the counts and the maximum are handed to the listener, which runs
                    // after layout.
                    statsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener2(this, statsLayout, triesArray, maxTryCount));

                    new PressFadeTouchListener(infoBtn, true).setOnReleaseListener(new ConfigFetcher((byte) 21));

                    new PressFadeTouchListener(playBtn, true).setOnReleaseListener(new DelegatingCallback2(this, dailyChallenge));
                }

                break;
            }

            case VIEW_ACTIVE_WORDS: {

                ActiveWordsHolder activeWordsHolder = (ActiveWordsHolder) holder;

                // The cast requires the context to be a MainActivity, and nothing is bound while
                // it is finishing.
                if (contextRef.get() != null && !((MainActivity) contextRef.get()).isFinishing()) {

                    LottieAnimationView avatarContainer = activeWordsHolder.animationView;
                    View lineContainer = activeWordsHolder.movingLine;
                    View arrowBtn = activeWordsHolder.arrowBtn;

                    // The avatar animation comes from preferences and fades in over 350 ms.
                    int id = AppPrefs.getAvatarAnimation(contextRef.get());
                    avatarContainer.setAnimation(id);
                    avatarContainer.playAnimation();
                    avatarContainer.setVisibility(View.VISIBLE);
                    avatarContainer.animate().alpha(1).setDuration(350).start();

                    // Initial tab state: the first tab is bold, the second is normal, the moving
                    // line has weight 0 and the arrow is dimmed.
                    arrowBtn.setAlpha(0.6f);
                    activeWordsHolder.firstTitleTxt.setTypeface(Typeface.DEFAULT_BOLD);
                    activeWordsHolder.secondTitleTxt.setTypeface(Typeface.DEFAULT);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineContainer.getLayoutParams();
                    layoutParams.weight = 0;
                    lineContainer.setLayoutParams(layoutParams);

                    // The profile for the course is loaded, then StatsLoader runs with {courseId,
                    // 0, 10} and delivers its result to the LoaderCallback.
                    DbManager r = DbManager.getInstance(contextRef.get());
                    Profile userProfile = r.getProfile(courseId);

                    StatsLoader userStatsTask = new StatsLoader(contextRef.get(), userProfile);
                    userStatsTask.setListener(new LoaderCallback(this, activeWordsHolder, (byte) 0));

                    Integer[] params = new Integer[] {courseId, zero, 10};
                    userStatsTask.execute(params);


                    // The two tab buttons switch the card, and the arrow is handled by
                    // TaskDispatcher.
                    new PressFadeTouchListener(activeWordsHolder.firstTabBtn, true).setOnReleaseListener(new ClickListenerE(this, activeWordsHolder, (byte) 0));

                    new PressFadeTouchListener(activeWordsHolder.secondTabBtn, true).setOnReleaseListener(new ClickListenerC(this, activeWordsHolder, (byte) 4));

                    new PressFadeTouchListener(arrowBtn, true).setOnReleaseListener(new TaskDispatcher(this, (byte) 0));

                    // Info btn
                    ImageView infoBtn = activeWordsHolder.infoBtn;

                    if (infoBtn != null) {

                        new PressFadeTouchListener(infoBtn, true).setOnReleaseListener(new ClickListenerB(this, (byte) 28));
                    }
                }

                break;
            }

            // Unlike the other cases, nothing here checks the context; only the two buttons get
            // listeners.
            case VIEW_ACHIEVEMENTS:

                View infoBtn = holder.itemView.findViewById(R.id.infoAchievementsBtn);

                View seeBtn = holder.itemView.findViewById(R.id.seeAchievementsBtn);


                new PressFadeTouchListener(infoBtn, true).setOnReleaseListener(new CalendarClickAction(this, (byte) 29));

                new PressFadeTouchListener(seeBtn, true).setOnReleaseListener(new MultiActionHandler(this, (byte) 26));

                break;

        }

    }

    // Reads the played, guessed and in-a-row counters of the current user and course.
    private static int[] loadChallengeStats(Context context) {
        // Stays {0, 0, 0} when the context is null, the cursor is null or no row matches; only the
        // first matching row is read.
        int[] stats = new int[3];
        if (context != null) {
            // The user id is the user database name with every ".db" removed; it is escaped with
            // sqlEscapeString, while the integer course id is concatenated as is.
            String userId = AppPreferences.getUserDbName(context).replace(".db", "");
            int courseId = AppPrefs.getCourseId(context);
            Cursor cursor = DatabaseHelper.getInstance(context)
                    .rawQuery("Select * from progress where userID = " + DatabaseUtils.sqlEscapeString(userId) + " and courseID = " + courseId);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    stats[0] = cursor.getInt(cursor.getColumnIndex("played"));
                    stats[1] = cursor.getInt(cursor.getColumnIndex("guessed"));
                    stats[2] = cursor.getInt(cursor.getColumnIndex("inRow"));
                }
                // The cursor is closed whether or not it had a row.
                cursor.close();
            }
        }
        return stats;
    }

    // Reads the six per-try counters; falls back to zeros when no row exists.
    private static ArrayList<Integer> loadChallengeTries(Context context) {
        // Returns try1 to try6 in order. When a context is given but no row exists the list is six
        // zeros, but with a null context it stays empty.
        Integer zero = 0;
        ArrayList<Integer> tries = new ArrayList<>();
        if (context != null) {
            String userId = AppPreferences.getUserDbName(context).replace(".db", "");
            int courseId = AppPrefs.getCourseId(context);
            Cursor cursor = DatabaseHelper.getInstance(context)
                    .rawQuery("Select * from progress where userID = " + DatabaseUtils.sqlEscapeString(userId) + " and courseID = " + courseId);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    tries.add(cursor.getInt(cursor.getColumnIndex("try1")));
                    tries.add(cursor.getInt(cursor.getColumnIndex("try2")));
                    tries.add(cursor.getInt(cursor.getColumnIndex("try3")));
                    tries.add(cursor.getInt(cursor.getColumnIndex("try4")));
                    tries.add(cursor.getInt(cursor.getColumnIndex("try5")));
                    tries.add(cursor.getInt(cursor.getColumnIndex("try6")));
                }
                cursor.close();
            }
            if (tries.isEmpty()) {
                for (int i = 0; i < 6; i++) {
                    tries.add(zero);
                }
            }
        }
        return tries;
    }


    /**
     * Puts the letters/rules switch into the letters-selected state (bold letters title, weight-0
     * moving line). Both release listeners get the two titles, the moving line and the holder, so
     * either one can restyle the pair.
     */
    public void bindLettersAndRules(ColumnHolder holder) {

        LinearLayout moveLine = holder.itemView.findViewById(R.id.movingLine);

        View lettersBtn = holder.itemView.findViewById(R.id.lettersBtn);

        View rulesBtn = holder.itemView.findViewById(R.id.rulesBtn);

        TextView lettersTxt = holder.itemView.findViewById(R.id.lettersTitleTxt);

        TextView rulesTxt = holder.itemView.findViewById(R.id.rulesTitleTxt);

        lettersTxt.setTypeface(Typeface.DEFAULT_BOLD);
        rulesTxt.setTypeface(Typeface.DEFAULT);

        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) moveLine.getLayoutParams();
        l.weight = 0;
        moveLine.setLayoutParams(l);

        new PressFadeTouchListener(lettersBtn, true).setOnReleaseListener(new LettersClickListener(this, lettersTxt, rulesTxt, moveLine, holder));

        PressFadeTouchListener rulesTouch = new PressFadeTouchListener(rulesBtn, true);
        RulesClickListener rulesListener = new RulesClickListener();
        rulesListener.lettersTxt = lettersTxt;
        rulesListener.rulesTxt = rulesTxt;
        rulesListener.movingLine = moveLine;
        rulesListener.holder = holder;
        rulesTouch.setOnReleaseListener(rulesListener);
    }

    /**
     * Any pending refresh is removed first; the handler and task are cleared only when a task
     * existed. If the context or card is missing, the method stops after that cancel.
     */
    public void refreshChallengeCard(View card) {
        if (this.handler != null) {
            TaskRunner runnable = this.pendingTask;
            if (runnable != null) {
                this.handler.removeCallbacks(runnable);
                this.handler = null;
                this.pendingTask = null;
            }
        }
        if (this.contextRef.get() == null || card == null) {
            return;
        }

        TextViewCustom stateTxt = card.findViewById(R.id.stateTxt);
        TextView playBtn = card.findViewById(R.id.playChallengeBtn);
        if (stateTxt == null || playBtn == null) {
            return;
        }

        // A zero cooldown means the challenge is ready; any other value shows the countdown text
        // built from the two parts of getTimeUntilNextWord.
        long elapsedBase = DailyChallenge.getCooldownMillis(this.contextRef.get());
        if (elapsedBase == 0) {
            stateTxt.setTypeface(Typeface.DEFAULT_BOLD);
            stateTxt.setTextColor(this.contextRef.get().getColor(R.color.text_color_1));
            stateTxt.setText(this.contextRef.get().getResources().getString(R.string.p_dc_s_m));
            playBtn.setText(this.contextRef.get().getResources().getString(R.string.p_dc_s_p));
        } else {
            stateTxt.setTypeface(Typeface.DEFAULT);
            stateTxt.setTextColor(this.contextRef.get().getColor(R.color.text_color_1));
            String[] timeLeft = DailyChallenge.getTimeUntilNextWord();
            stateTxt.setTextHtml(this.contextRef.get().getResources().getString(R.string.p_dc_e_m_1) + "\r\n" + this.contextRef.get().getResources().getString(R.string.p_dc_e_m_2, timeLeft[0], timeLeft[1]).replace("#000000", this.textColorHex));
            playBtn.setText(this.contextRef.get().getResources().getString(R.string.w_c_d_d_a_b_1));
        }

        if (elapsedBase != 0) {
            // Refresh again when the current minute of the countdown to the next day runs out.
            Calendar requestedMidnight = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault());
            requestedMidnight.setTimeInMillis(AppPrefs.getCurrentTimeMillis());
            requestedMidnight.setTimeInMillis(AppPrefs.getCurrentTimeMillis());
            Calendar nextDay = AppPrefs.newCalendar();
            nextDay.setTimeInMillis(AppPrefs.getDayStartMillis() + 86400000L);
            // Despite its name, requestedMidnight holds the current time from AppPrefs, so
            // diffMillis is the time left until one day after AppPrefs' day start.
            long startMillis = requestedMidnight.getTimeInMillis();
            long diffMillis = nextDay.getTimeInMillis() - startMillis;
            long hours = diffMillis / 3600000L;
            long remainingMinutes = diffMillis / 60000L;
            long minutes = remainingMinutes - (hours * 60L);
            // This is the part of the current minute that is left, plus 100 ms, capped at 60 s.
            // For example, 2 h 15 min 30.5 s left (8,130,500 ms) gives hours 2, remainingMinutes
            // 135, minutes 15 and a delay of 30,500 + 100 = 30,600 ms.
            long delayMillis = Math.min(((diffMillis - (hours * 60L * 60L * 1000L)) - (minutes * 60L * 1000L)) + 100L, 60000L);

            // new Handler() uses the calling thread's looper. The handler and task are both kept
            // so the next call can cancel this post.
            Handler handler = new Handler();
            this.handler = handler;
            TaskRunner runnable = new TaskRunner((byte) 28, this, card, false);
            this.pendingTask = runnable;
            handler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Each cell gets half of the list's measured width, so the list must already be measured; an
     * unmeasured list gives 0.
     */
    public void setupStatsGrid(int type, RecyclerView list, ArrayList<StatsItem> items) {

        int newWidth = list.getMeasuredWidth() / 2;

        StatsAdapter statsAdapter = new StatsAdapter(contextRef.get(), type, items, newWidth);
        list.setAdapter(statsAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(list.getContext(), 2);

        list.setLayoutManager(gridLayoutManager);

        TutorialLoader tutorialLoader = new TutorialLoader(this, (byte) 27);

        // The cast requires any existing click action to be a CalendarClickAction; one is created
        // only when missing, and either way it is pointed at a TutorialLoader.
        CalendarClickAction passClick = (CalendarClickAction) statsAdapter.clickAction;
        if (passClick == null) {
            passClick = new CalendarClickAction((byte) 17, false);
            statsAdapter.clickAction = passClick;
        }
        passClick.target = tutorialLoader;
    }

    /**
     * True as soon as any group has a non-empty entries list; an empty list of groups gives false.
     */
    public static boolean hasAnyEntries(ArrayList<BatteryItem> groups) {
        for (BatteryItem group : groups) {
            if (!group.entries.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the list as exactly four groups of types 1 to 4, in order, keeping the first match
     * of each; other types and duplicates are dropped. For example, [type 3, type 1, type 7]
     * becomes [type 1, new type 2, type 3, new type 4]. The copy is needed because the list is
     * cleared before the lookups.
     */
    public static void resetStatGroups(ArrayList<BatteryItem> statsList) {
        ArrayList<BatteryItem> tmp = new ArrayList<>(statsList);
        statsList.clear();
        statsList.add(findStatGroup(1, tmp));
        statsList.add(findStatGroup(2, tmp));
        statsList.add(findStatGroup(3, tmp));
        statsList.add(findStatGroup(4, tmp));
    }

    /**
     * Returns the first group of that type, or else a new group with an empty title and no
     * entries.
     */
    public static BatteryItem findStatGroup(int type, ArrayList<BatteryItem> list) {
        for (BatteryItem item : list) {
            if (item.type == type) {
                return item;
            }
        }
        return new BatteryItem(type, "", new ArrayList<StatsItem>());
    }

    /**
     * Animates from from to to over 300 ms, passing each value to a LayoutAlphaUpdater for v.
     */
    public static void animateWidth(final LinearLayout v, float from, float to) {
        ValueAnimator widthAnimator = ValueAnimator.ofFloat(from, to);
        widthAnimator.setDuration(300);
        widthAnimator.addUpdateListener(new LayoutAlphaUpdater(v, (byte) 1));
        widthAnimator.start();
    }
}
