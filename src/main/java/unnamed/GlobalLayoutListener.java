/*
 * Runs one of several one-time setup routines after a view has been measured, chosen by the caseId
 * byte given at construction. The routines size panels and pagers from measured heights, restore
 * saved scroll offsets, build the game grid with its progress figures, and fill the word, phrase,
 * chip and pair games with draggable or clickable items. Each branch casts target to the type it
 * expects and reads child views from anchorView, so the caseId must match both objects. Most
 * branches unregister from a view tree observer before anything else, so their work happens on the
 * first layout pass only. Some branches then register further listeners or post delayed runnables,
 * as case 2 does when it adds a case 3 listener for the scroll position.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The caseId chosen at construction fixes which branch of onGlobalLayout runs. anchorView is the
 * view whose tree observer normally holds this listener and whose children are looked up. target
 * is the object the branch casts and fills in. A mismatched pair makes the cast throw
 * ClassCastException during layout.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Values 0 to 11 select a named branch; any other value falls to the default branch, which
     * treats target as a ScrollableHost.
     */
    public final byte caseId;
    /**
     * Measured after layout, so its size, its top offset and its child views are valid when
     * onGlobalLayout reads them.
     */
    public final View anchorView;
    /**
     * Its type depends on caseId: for example a WordsPanel for 0, a FragmentWrapper for 2 and 3, a
     * plain View for 4, a ViewPager2 for 11 and a ScrollableHost for the default branch.
     */
    public final Object target;

    /**
     * Stores the three values unchanged; no listener is registered here, so the caller must add
     * this object to a view tree observer itself.
     */
    public GlobalLayoutListener(Object target, View view, byte caseId) {
        this.caseId = caseId;
        anchorView = view;
        this.target = target;
    }

    /**
     * Java picks this overload when both arguments are statically typed as View. It stores them
     * exactly like the other constructor, with the second view becoming target, as cases 4 and 11
     * expect.
     */
    public GlobalLayoutListener(View recyclerView, View contentView, byte caseId) {
        this.caseId = caseId;
        anchorView = recyclerView;
        target = contentView;
    }

    @Override
    public final void onGlobalLayout() {
        switch (caseId) {
            case 0: {
                Object o = anchorView;
                RecyclerView mRecyclerView = (RecyclerView) o;
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                WordsPanel dragLayout = (WordsPanel) target;
                // The panel height is the list's measured height plus a 16dp margin counted twice,
                // once above and once below. For example, if dpToPx(16f) gives 48 on a 3x screen
                // and the list measures 400px, contentHeight becomes 400 + 96 = 496.
                dragLayout.contentHeight = mRecyclerView.getMeasuredHeight() + AppPrefs.dpToPx(16f) * 2;
                break;
            }

            case 1: {
                anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                WordDragFragment fragmentWordDragFragment = (WordDragFragment) target;
                // If the activity is gone or finishing the branch stops here. The listener is
                // already removed, so nothing retries later.
                if (fragmentWordDragFragment.getActivity() == null || fragmentWordDragFragment.getActivity().isFinishing()) {
                    break;
                }
                // Views are only built while the fragment still has a context. The prefix
                // visibility check after this block runs either way.
                if (fragmentWordDragFragment.getContext() != null) {
                    ImageView btnHint = anchorView.findViewById(R.id.easyHintBtn);
                    // Releasing the hint button dispatches code 17 through ClickListenerHolder
                    // back to this fragment.
                    new PressFadeTouchListener(btnHint, true).setOnReleaseListener(new ClickListenerHolder(fragmentWordDragFragment, (byte) 17));
                    ImageViewer imageView = anchorView.findViewById(R.id.make_phrases_image);
                    // Game type 10 loads the picture without the original word; every other type
                    // passes true.
                    boolean showOriginalWord = fragmentWordDragFragment.gameType != 10;
                    imageView.loadImage(fragmentWordDragFragment.contentType, fragmentWordDragFragment.itemId, fragmentWordDragFragment.record.imageId, showOriginalWord);
                    ((TextView) anchorView.findViewById(R.id.wordTxt)).setText(fragmentWordDragFragment.record.text);
                    fragmentWordDragFragment.mainLayout = anchorView.findViewById(R.id.make_phrases_main_layout);
                    fragmentWordDragFragment.dragContainer = anchorView.findViewById(R.id.main_drag_container);
                    fragmentWordDragFragment.prefixText = anchorView.findViewById(R.id.prefixTxt);
                    // Spaces are removed from the prefix before it is shown, matching the form
                    // later added to the choice list.
                    fragmentWordDragFragment.prefixText.setText(fragmentWordDragFragment.record.prefix.replace(" ", ""));
                    LinearLayout containerForFlow = anchorView.findViewById(R.id.make_phrase_flow_container);
                    fragmentWordDragFragment.flowLayout = anchorView.findViewById(R.id.make_phrases_bottom_layout);
                    Object dataStore = WordsDatabase.instance;
                    Context context = fragmentWordDragFragment.getContext();
                    int languageId = fragmentWordDragFragment.languageId;
                    String prefix = fragmentWordDragFragment.record.prefix;
                    ArrayList<String> list = new ArrayList<>();
                    BaseDatabaseHelper db = WordsDatabase.getInstance(context);
                    // The word table name is built from the language id, for example language 3
                    // gives "Words_3". ensureTable is called with the same name before the query
                    // reads from it.
                    String wordsDb = "Words_" + languageId;
                    db.ensureTable(context, wordsDb);
                    // one other prefix of the language, shown as the wrong choice
                    Cursor cursor = db.query(Utils.buildKey(languageId, "Select Prefix from ", wordsDb,
                            ".WordTranslations where LanguageID = ",
                            " and length(Prefix) > 0 and Prefix not Like '").append(prefix.replace("'", "''"))
                            .append("%' group by Prefix order by random() limit 5").toString());
                    // The query returns up to five random prefixes that do not begin with the
                    // current one, with apostrophes doubled so the prefix stays inside the SQL
                    // string literal. Only the first row is read, so the list gets at most one
                    // distractor, with " #" stripped. A null cursor or zero rows leaves the list
                    // holding just the correct prefix.
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            list.add(cursor.getString(0).replace(" #", ""));
                        }
                        cursor.close();
                    }
                    list.toString();
                    // The correct prefix is appended last, so its index is 1 when a distractor was
                    // found and 0 when not. Those indices become the view tags used to tell the
                    // items apart.
                    list.add(fragmentWordDragFragment.record.prefix.replace(" ", ""));
                    ArrayList<View> arrTemp = new ArrayList<>();
                    // One text size is fitted for all choices and reused for the prefix label, so
                    // the dragged item and its target look the same size.
                    int textSize = AppPrefs.fitTextSize(fragmentWordDragFragment.getContext(), containerForFlow, fragmentWordDragFragment.flowLayout, list);
                    fragmentWordDragFragment.prefixText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    for (int i = 0; i < list.size(); i++) {
                        // Inflated without a parent; the flow layout supplies layout params when
                        // addView attaches it below.
                        View mainLayout = fragmentWordDragFragment.inflater.inflate(R.layout.drag_item_layout, null);
                        TextView textView = mainLayout.findViewById(R.id.drag_item_text);

                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        textView.setText(list.get(i));

                        // The tag keeps the item's index into list, so its identity survives the
                        // shuffle that changes its position on screen.
                        mainLayout.setTag(i);
                        arrTemp.add(mainLayout);
                        // Indices already in placedTags were answered before, for example before
                        // the view was recreated. Their slot is kept, but the coloured background
                        // is hidden and no drag listener is attached.
                        if (fragmentWordDragFragment.placedTags.contains(i)) {
                            mainLayout.findViewById(R.id.drag_item_color_background).setVisibility(View.INVISIBLE);
                        } else {
                            mainLayout.setOnTouchListener(new DragTouchListener(fragmentWordDragFragment, (byte) 0));
                        }
                    }

                    if (!arrTemp.isEmpty()) {
                        // The views are shuffled, and itemOrder records the tag of each one in the
                        // order it appears in flowLayout.
                        Collections.shuffle(arrTemp, new Random());
                        for (View item : arrTemp) {
                            fragmentWordDragFragment.itemOrder.add((Integer) item.getTag());
                            fragmentWordDragFragment.flowLayout.addView(item);
                        }
                        arrTemp.clear();
                    }
                    // Called only after the flow layout holds every item, so the refresh sees the
                    // full set.
                    fragmentWordDragFragment.refreshUi();
                }

                // Once any item has been placed the prefix label is made visible, which also
                // covers a restored state.
                if (fragmentWordDragFragment.placedCount > 0 && fragmentWordDragFragment.prefixText != null) {
                    fragmentWordDragFragment.prefixText.setVisibility(View.VISIBLE);
                }
                break;
            }

            // Unlike the other branches, this one unregisters only when the context is a
            // wpActivity. For any other context it leaves immediately and the listener stays
            // registered, so it tries again on the next layout pass.
            case 2: {
                FragmentWrapper fragmentWrapper = (FragmentWrapper) target;
                if (!(fragmentWrapper.getContext() instanceof wpActivity)) {
                    break;
                }
                anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The fragment's gameCells list is cleared and rebuilt in place, so anything
                // holding the same list sees the new cells.
                ArrayList template = fragmentWrapper.gameCells;
                if (fragmentWrapper.getContext() instanceof AbstractActivity) {
                    float currentProgress;

                    Activity2 wpHostRef = (Activity2) fragmentWrapper.getActivity();
                    int profileId = AppPrefs.getLanguageId(fragmentWrapper.getContext());
                    GameProgressHelper pogressHelper = new GameProgressHelper(wpHostRef, profileId);

                    // In mode 9 the overall progress is 0. Per-game percentages in that mode come
                    // from the activity's in-memory word states instead of the database.
                    if (fragmentWrapper.mode != 9) {
                        int contentType = fragmentWrapper.contentType;
                        String idsQuery = pogressHelper.buildIdsQuery(contentType, fragmentWrapper.categoryId, fragmentWrapper.subcategoryId, fragmentWrapper.filter);
                        IdsCount idsCount = AppPrefs.getIdsCount(contentType, (Context) pogressHelper.contextRef.get(), idsQuery);
                        String ids = (String) idsCount.ids;
                        float itemsCount = idsCount.count;
                        // With no items the overall progress stays 0, which avoids dividing by a
                        // zero count. Otherwise it is the progress ratio plus the known ratio over
                        // the same ids. For example, with 40 items a known ratio of 0.25 and a
                        // progress ratio of 0.3 give 0.55.
                        if (itemsCount > 0.0F) {
                            ProgressDatabase progressDb = ProgressDatabase.getInstance((Context) pogressHelper.contextRef.get());
                            float knownRatio = CalendarClickAction.getKnownRatio(progressDb,
                                    CalendarClickAction.buildKnownQuery(pogressHelper.languageId, contentType, ids), itemsCount);
                            // The extra count is only looked up when the helper includes extras;
                            // otherwise 0 goes into the progress query.
                            int extraCount = pogressHelper.includeExtra ? pogressHelper.countExtra(contentType, progressDb, ids) : 0;
                            currentProgress = CalendarClickAction.getProgressRatio(progressDb,
                                    CalendarClickAction.buildProgressQuery(pogressHelper.languageId, contentType, ids,
                                            pogressHelper.minLevel, pogressHelper.maxLevel, pogressHelper.includeExtra,
                                            extraCount, pogressHelper.filterMode), itemsCount) + knownRatio;
                        } else {
                            currentProgress = 0.0F;
                        }
                    } else {
                        currentProgress = 0.0F;
                    }
                    ((AbstractActivity) fragmentWrapper.getContext()).updateProgress(currentProgress);

                    int columnCount;
                    // Tablets use 3 columns when orientation is 1 and 5 otherwise, and phones use
                    // 2 and 4. The wide layout check below overrides both choices with 3 and 4.
                    if (fragmentWrapper.getResources().getInteger(R.integer.tablete) == 1) {
                        columnCount = fragmentWrapper.orientation == 1 ? 3 : 5;
                    } else {
                        columnCount = fragmentWrapper.orientation == 1 ? 2 : 4;
                    }
                    if (AppPrefs.isWideLayout(fragmentWrapper.getContext())) {
                        columnCount = fragmentWrapper.orientation == 1 ? 3 : 4;
                    }
                    RecyclerView recyclerView = anchorView.findViewById(R.id.gamesRecyclerView);
                    // Each cell gets an equal share of the list's measured width, which is only
                    // known after layout. For example, 1080px over 2 columns gives 540px cells;
                    // integer division drops any remainder.
                    int cellSize = recyclerView.getMeasuredWidth() / columnCount;
                    template.clear();
                    // A first game status of 1 counts as finished. This is one of the conditions
                    // that can hide a game's green check below.
                    boolean isFirstGameFinished = fragmentWrapper.course.firstGameStatus == 1;
                    ArrayList<Integer> wordKnownIds = AppPreferences.getKnownGameIds(fragmentWrapper.getContext());
                    ArrayList<GameItem> gertGamesList = AppPrefs.getGamesList(fragmentWrapper.getActivity(), AppPreferences.getUserState(fragmentWrapper.getContext()), fragmentWrapper.contentType, 23, 0, fragmentWrapper.course, fragmentWrapper.options);

                    ArrayList<GameCell> knownItemsList = new ArrayList<>();
                    ArrayList<GameCell> otherItemsList = new ArrayList<>();

                    // Each game from the list becomes one GameCell. Its percentage comes from the
                    // database or from word states, and it is then sorted into either the known
                    // list or the other list.
                    for (int i = 0; i < gertGamesList.size(); i++) {
                        int gameId = gertGamesList.get(i).id;
                        int progressGameId = gertGamesList.get(i).id;
                        float percent = 0.0F;
                        boolean showGreenCheck;

                        if (fragmentWrapper.mode != 9) {
                            CalendarClickAction progressAction = new CalendarClickAction(pogressHelper, (byte) 25);
                            int contentType = fragmentWrapper.contentType;
                            int categoryId = fragmentWrapper.categoryId;
                            int subcategoryId = fragmentWrapper.subcategoryId;
                            String filter = fragmentWrapper.filter;
                            // Any exception while building the query or reading progress leaves
                            // this game at 0 percent instead of stopping the whole grid.
                            try {
                                int queryVersion = GameProgressHelper.queryVersion;
                                String idsQuery = pogressHelper.buildIdsQuery(contentType, categoryId, subcategoryId, filter);
                                IdsCount idsCount = AppPrefs.getIdsCount(contentType, (Context) pogressHelper.contextRef.get(), idsQuery);
                                float itemsCount = idsCount.count;
                                String ids = (String) idsCount.ids;
                                ProgressDatabase progressDb = ProgressDatabase.getInstance((Context) pogressHelper.contextRef.get());
                                // The game's bit mask comes from its content type and id. The
                                // query counts distinct items not marked known whose best-answer
                                // status has that bit set.
                                int gameMask = AppPrefs.gameBit(contentType, progressGameId);
                                // unknownCount is the number of items not yet known. For example,
                                // 40 items with a known share of 0.25 give round(0.75 × 40) = 30.
                                float unknownCount = Math.round((1.0F - progressAction.getKnownShare(contentType, progressDb, filter, categoryId, subcategoryId, itemsCount, ids)) * itemsCount);
                                Cursor cursor = progressDb.query("Select SUM((gamesBestAnswerStatus & " + gameMask
                                        + ") > 0) as g  from (Select distinct p_WP_ID, gamesBestAnswerStatus from "
                                        + CalendarClickAction.getProgressTable(contentType) + " where languageID = " + pogressHelper.languageId + " and p_WP_ID in("
                                        + ids + ") and isKnow != 1)");
                                if (cursor != null) {
                                    if (cursor.getCount() > 0) {
                                        cursor.moveToFirst();
                                        // The percentage is the matching count over the unknown
                                        // count, so 12 of 30 gives 0.4. When no unknown items
                                        // remain the result is 0 rather than a division by zero.
                                        percent = unknownCount > 0.0F ? cursor.getFloat(0) / unknownCount : 0.0F;
                                    }
                                    try {
                                        cursor.close();
                                    } catch (Exception ignored) {
                                    }
                                }
                            } catch (Exception e) {
                                percent = 0.0F;
                            }
                        } else if (fragmentWrapper.activityRef.get() != null) {
                            ArrayList<WordState> wordStates = ((wpActivity) fragmentWrapper.activityRef.get()).wordStates;
                            if (!wordStates.isEmpty()) {
                                float count = 0.0F;
                                float total = 0.0F;

                                // The numerator counts the states that belong to this game and
                                // have a nonzero answer count.
                                for (WordState item : wordStates) {
                                    if (item.wordId == progressGameId && item.answerCount != 0) {
                                        count += 1.0F;
                                    }
                                }
                                // For games 201 and 301 the denominator is the number of word
                                // items not yet known. For other games it is the number of states
                                // belonging to the game. For example, 3 answered out of 4 states
                                // gives 0.75.
                                if (fragmentWrapper.mode == 9 && (progressGameId == 201 || progressGameId == 301)) {
                                    ArrayList<WordItem> structs = ((wpActivity) fragmentWrapper.activityRef.get()).wordItems;
                                    for (WordItem item : structs) {
                                        if (!item.known) {
                                            total += 1.0F;
                                        }
                                    }
                                } else {
                                    for (WordState item : wordStates) {
                                        if (item.wordId == progressGameId) {
                                            total += 1.0F;
                                        }
                                    }
                                }
                                percent = total > 0.0F ? count / total : 0.0F;
                            }
                        }

                        // The check is hidden only when all of these hold: the game is neither 201
                        // nor 301, the mode is 8, the first game is finished, and the game id is
                        // not in the known list. Every other game keeps its check.
                        if (gameId != 201 && gameId != 301 && fragmentWrapper.mode == 8 && isFirstGameFinished && (wordKnownIds.isEmpty() || !wordKnownIds.contains(gameId))) {
                            showGreenCheck = false;
                        } else {
                            showGreenCheck = true;
                        }

                        int cellGameId = gertGamesList.get(i).id;
                        String titleText = gertGamesList.get(i).title;
                        // The fraction is truncated to a whole percent, so 0.756 becomes 75.
                        int percentValue = (int) (percent * 100.0F);
                        int b = fragmentWrapper.contentType;
                        // Game ids are offset by content type: 100 for type 1, 200 for type 2 and
                        // 300 for anything else. For example, game 205 in type 2 gives circle 5.
                        int circleId = gameId - (b == 1 ? 100 : b == 2 ? 200 : 300);

                        // Content type 2 reads the "circle_words_" preference and other types read
                        // "circle_phr_", for example "circle_words_5". Without an activity the
                        // level is 0.
                        int powerLevel = fragmentWrapper.getActivity() != null
                                ? fragmentWrapper.contentType == 2 ? AppPrefs.getIntPreference(fragmentWrapper.getActivity(), "circle_words_" + circleId).intValue()
                                : AppPrefs.getIntPreference(fragmentWrapper.getActivity(), "circle_phr_" + circleId).intValue() : 0;
                        // Status 1 marks a cell with its green check and status 2 one without; the
                        // same flag decides which list the cell joins.
                        int knownStatus = showGreenCheck ? 1 : 2;
                        GameCell gameCell = new GameCell();
                        gameCell.id = cellGameId;
                        gameCell.title = titleText;
                        gameCell.percent = percentValue;
                        gameCell.powerLevel = powerLevel;
                        gameCell.gameType = cellSize;
                        gameCell.level = cellSize;
                        gameCell.status = knownStatus;
                        if (showGreenCheck) {
                            knownItemsList.add(gameCell);
                        } else {
                            otherItemsList.add(gameCell);
                        }
                    }

                    // Cells with a check come first. When there are no other cells the grid ends
                    // here, with no padding.
                    template.addAll(knownItemsList);

                    if (!otherItemsList.isEmpty()) {
                        // fill the last row of available games, then one empty row before the locked ones
                        int emptyCountToAdd = 0;
                        if (columnCount > 0) {
                            // The last row of checked games is padded to a full row, and then one
                            // more full empty row follows. For example, 5 checked cells in 3
                            // columns leave 5 % 3 = 2, so 1 filler is added. With 6 checked cells
                            // no filler is added, but the blank row still is.
                            int emptyItemsCount = knownItemsList.size() % columnCount;
                            if (emptyItemsCount > 0) {
                                emptyCountToAdd = columnCount - emptyItemsCount;
                            }
                        }
                        for (int i = 0; i < emptyCountToAdd; i++) {
                            template.add(new GameCell(cellSize));
                        }
                        // These empty cells use the same size as the game cells, forming one blank
                        // row before the unchecked games.
                        for (int i = 0; i < columnCount; i++) {
                            template.add(new GameCell(cellSize));
                        }
                        template.addAll(otherItemsList);
                    }

                    // The adapter gets a separate copy, so later clearing of gameCells does not
                    // empty the adapter's list.
                    ArrayList newItems = new ArrayList<>(template);

                    int count = newItems.size();

                    NestedScrollView parent = anchorView.findViewById(R.id.gamesScrollView);
                    int height = anchorView.findViewById(R.id.gamesScrollView).getMeasuredHeight();
                    GamesAdapter adapter = fragmentWrapper.adapter;
                    // The first pass creates the adapter and its layout manager; later passes keep
                    // the adapter and replace its items.
                    if (adapter == null) {
                        int bg = R.color.dash_card_color_1;

                        // Colour indices 2 to 6 choose the matching card colour; any other value
                        // keeps colour 1.
                        switch (fragmentWrapper.colorIndex) {
                            case 2:
                                bg = R.color.dash_card_color_2;
                                break;

                            case 3:
                                bg = R.color.dash_card_color_3;
                                break;

                            case 4:
                                bg = R.color.dash_card_color_4;
                                break;

                            case 5:
                                bg = R.color.dash_card_color_5;
                                break;

                            case 6:
                                bg = R.color.dash_card_color_6;
                                break;

                            default:
                                break;
                        }
                        fragmentWrapper.adapter = new GamesAdapter(bg, fragmentWrapper.getContext(), newItems);
                        recyclerView.setAdapter(fragmentWrapper.adapter);

                        LayoutManagerBuilder manager = ChipsLayoutManager.S0(fragmentWrapper.getContext());
                        ChipsLayoutManager chipsManager = (ChipsLayoutManager) manager.manager;
                        manager.childGravity = 16;
                        chipsManager.v = true;
                        // The row limit equals the column count, so the chip rows line up with the
                        // padding worked out above.
                        manager.setMaxViewsInRow(columnCount);
                        chipsManager.u = new GravityResolver((byte) 7);
                        manager.nextStage();
                        chipsManager.z = 1;
                        ((ChipsLayoutManager) manager.targetManager).A = true;

                        // The built manager replaces any existing one before the first layout of
                        // the new adapter.
                        recyclerView.setLayoutManager(manager.build());

                        if (parent != null) {
                            // A case 3 listener restores the saved scroll position after the
                            // scroll view's next layout, once the new content height is known.
                            parent.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(fragmentWrapper, parent, (byte) 3));
                        }

                        // The adapter's listener receives the fragment and the scroll view under
                        // code 12.
                        fragmentWrapper.adapter.listener = new TaggedPayload(fragmentWrapper, parent, (byte) 12);
                    } else {
                        ArrayList finalNewItems = new ArrayList<>(newItems);
                        ArrayList itemsList = adapter.items;
                        // The update task gets the adapter's current list and a copy of the new
                        // items. The list is then refilled in place, and the future's result is
                        // dispatched to the adapter under code 10.
                        TaskFuture future = Tasks.calculate(new ListUpdateTask(itemsList, finalNewItems, (byte) 2));
                        itemsList.clear();
                        itemsList.addAll(finalNewItems);

                        future.dispatchTo(new ActionDispatcher3(adapter, (byte) 10));
                    }
                }

                // The flag is removed before openNextGame runs, so the next game is opened only
                // once even if this listener or the fragment is set up again.
                if (fragmentWrapper.getArguments() != null && fragmentWrapper.getArguments().getBoolean("openNextGame", false)) {
                    fragmentWrapper.getArguments().remove("openNextGame");
                    fragmentWrapper.openNextGame();
                }
                break;
            }

            case 3: {
                NestedScrollView scrollView = (NestedScrollView) anchorView;
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FragmentWrapper fw = (FragmentWrapper) target;
                Context context = fw.getContext();
                int contentType = fw.contentType;
                SharedPreferences games = AppPreferences.getPreferences(context);
                // The saved offset is keyed by content type, for example "games_scroll_y_2".
                // Without preferences it scrolls to the top. It runs after layout because scrollTo
                // is limited to the current scroll range.
                scrollView.scrollTo(0, games != null ? games.getInt("games_scroll_y_" + contentType, 0) : 0);
                break;
            }

            case 4: {
                ImageViewer view = (ImageViewer) anchorView;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View mainView = (View) target;
                LinearLayout conteiner = mainView.findViewById(R.id.imagesContainer);
                // The images container takes its height from the image size the viewer reports
                // once it has been laid out.
                conteiner.getLayoutParams().height = view.getImageSize();
                break;
            }

            case 5: {
                Object task = anchorView;
                View vTsk = (View) task;
                vTsk.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FindMistakePhrasesFragment fragment = (FindMistakePhrasesFragment) target;
                // Setup happens only while the activity is alive; the listener is removed either
                // way.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    Activity2 activity = (Activity2) fragment.getActivity();
                    // A new logic object is created on each setup. Its split words are computed
                    // below and then cached on it.
                    fragment.logic = new FindMistakePhrasesFragmentLogic(activity);

                    ImageView btnHint = anchorView.findViewById(R.id.hint_btn);

                    TextView textViewForm = anchorView.findViewById(R.id.find_mistake_formal_text);
                    String formalText;
                    // Formality 0 shows the formal description and any other value the informal
                    // one. The text is wrapped in parentheses, so a description D is shown as
                    // "(D)".
                    if (fragment.record.formality == 0) {
                        formalText = fragment.getActivity().getString(R.string.vocabulary_phrase_description_formal);
                    } else {
                        formalText = fragment.getActivity().getString(R.string.vocabulary_phrase_description_informal);
                    }
                    formalText = "(" + formalText + ")";
                    textViewForm.setText(formalText);

                    // Releasing the hint button dispatches code 6 through OnboardingDispatcher to
                    // the fragment.
                    new PressFadeTouchListener(btnHint, true).setOnReleaseListener(new OnboardingDispatcher(fragment, (byte) 6));

                    fragment.finalText = anchorView.findViewById(R.id.find_mistake_final_text);
                    fragment.originalText = anchorView.findViewById(R.id.find_mistake_original_text);
                    fragment.originalText.setText(fragment.record.originalText);

                    ArrayList<View> stringsListTemp1 = new ArrayList<>();
                    ArrayList<View> stringsListTemp = new ArrayList<>();

                    fragment.topContainer = anchorView.findViewById(R.id.find_mistake_top_container);

                    FindMistakePhrasesFragmentLogic mistakeLogic = fragment.logic;
                    WordRecord record = fragment.record;
                    ArrayList<String> wordsList = new ArrayList<>();
                    // These separators are stripped from every formatted phrase word in the loop
                    // below.
                    ArrayList<String> wrongWordsList = mistakeLogic.getSeparators();

                    if (mistakeLogic.splitWords == null) {
                        String[] splittedWords;
                        ArrayList<String> allKnownWords = mistakeLogic.getSeparators();
                        String splitText = record.splitText;

                        // A stored split text is used when it is not blank and not the literal
                        // "NULL" in any case, and it is split on single spaces. Otherwise each
                        // separator in the text gets "#" appended, all spaces are removed, and the
                        // text is split on "#". For example, "ab, cd." with separators "," and "."
                        // becomes "ab,# cd.#", then "ab,#cd.#", then ["ab,", "cd."].
                        if (splitText != null && !splitText.trim().isEmpty() && !splitText.equalsIgnoreCase("NULL")) {
                            splittedWords = splitText.split(" ");
                            mistakeLogic.splitWords = splittedWords;
                        } else {
                            String removePart = record.text;
                            for (String itemPart : allKnownWords) {
                                removePart = removePart.replace(itemPart, itemPart + "#");
                            }
                            splittedWords = removePart.replaceAll(" +", "").split("#");
                            mistakeLogic.splitWords = splittedWords;
                        }
                        // filterWords is applied to either result before it is cached, so both
                        // paths go through the same filtering.
                        mistakeLogic.splitWords = mistakeLogic.filterWords(splittedWords, allKnownWords);
                        Logger3.getInstance().log("FindMistakePhrasesFragmentLogic->fillSplittedWords=" + Arrays.asList(mistakeLogic.splitWords).toString());
                    }

                    ArrayList<String> wordsArray1 = mistakeLogic.collectWords(mistakeLogic.splitWords);
                    for (int i = 0; i < wordsArray1.size(); i++) {
                        Context c = mistakeLogic.context;
                        String item = wordsArray1.get(i);
                        String vTemp = AppPrefs.formatWord(mistakeLogic.languageId, c, item);

                        for (String itemPS : wrongWordsList) {
                            vTemp = vTemp.replace(itemPS, "");
                        }
                        wordsList.add(vTemp);
                    }
                    Logger3.getInstance().log("FindMistakePhrasesFragmentLogic->getAllSeparatedWords=" + wordsList.toString());
                    View drag1;
                    // A phrase of exactly one word moves the fragment to phase 1, which changes
                    // how the rows are wired below. Zero words leave drag1 null, so no swap
                    // happens.
                    if (wordsList.size() > 0) {
                        if (wordsList.size() == 1) {
                            fragment.phase = 1;
                        }

                        // The slot for the mistake is picked once, in the range 0 to size - 1. A
                        // value already set is kept, so a restored fragment uses the same slot.
                        if (fragment.mistakeIndex == -1) {
                            fragment.mistakeIndex = new Random().nextInt(wordsList.size());
                        }
                        for (int i = 0; i < wordsList.size(); i++) {
                            View mainLayout = fragment.inflater.inflate(R.layout.drag_item_layout, null);
                            ((TextView) mainLayout.findViewById(R.id.drag_item_text)).setText(wordsList.get(i));

                            mainLayout.setTag(i);
                            stringsListTemp1.add(mainLayout);
                        }
                        drag1 = stringsListTemp1.get(fragment.mistakeIndex);
                        // Tag 65536 replaces the index on the original word taken out of the
                        // phrase, so later code can find it.
                        drag1.setTag(65536);
                    } else {
                        drag1 = null;
                    }
                    LinearLayout flowVariantsLayout = anchorView.findViewById(R.id.container_for_flow);
                    fragment.bottomContainer = anchorView.findViewById(R.id.find_mistake_bottom_container);

                    FindMistakePhrasesFragmentLogic additionalLogic = fragment.logic;
                    ArrayList<String> wordsList1 = new ArrayList<>();

                    ArrayList<String> knownWordsList = additionalLogic.getSeparators();
                    // Distractors come from random phrases. They are split by spaces when the
                    // language uses phrase spacing, and otherwise by the separator and "#" method
                    // used above.
                    String str = additionalLogic.getRandomPhrases();
                    ArrayList<String> wordsArray = additionalLogic.getSeparators();

                    Context context = additionalLogic.context;
                    int language = additionalLogic.languageId;

                    String[] randomWords;
                    if (AppPrefs.usesPhraseSpace(context, language)) {
                        randomWords = str.split(" ");
                    } else {
                        for (String item : wordsArray) {
                            str = str.replace(item, item + "#");
                        }
                        randomWords = str.replaceAll(" +", "").split("#");
                    }
                    String[] splittedWords = additionalLogic.filterWords(randomWords, wordsArray);

                    String[] splittedArr = additionalLogic.splitWords;

                    int neededItemsCount = splittedArr != null && splittedArr.length > 0 ? splittedArr.length : 0;
                    // The target number of distractors is the phrase's word count clamped to 3..7.
                    // For example, 2 words give 3, 5 give 5 and 10 give 7.
                    int count = Math.min(Math.max(3, neededItemsCount), 7);

                    List<String> words = Arrays.asList(splittedWords);
                    ArrayList<String> listStr = new ArrayList<>(words);

                    Collections.shuffle(listStr, new Random());
                    if (listStr.size() < count) {
                        count = listStr.size() - 1;
                    }

                    // Spellings and variants of the phrase's own words are gathered here so they
                    // cannot appear as distractors. This is only done for phrases of more than one
                    // word, and any exception leaves the set as far as it was filled.
                    HashSet<String> otherAddWords = new HashSet<>();
                    String[] splitWords = additionalLogic.splitWords;
                    if (splitWords != null && splitWords.length > 1) {
                        try {
                            for (String s : splitWords) {
                                otherAddWords.addAll(AppPrefs.getWordVariants(language, context, s));
                            }
                            otherAddWords.addAll(AppPrefs.getPhraseVariants(context, additionalLogic.splitWords, wordsArray, language));
                        } catch (Exception ignored) {
                        }
                    }

                    ArrayList<String> removedWordsList = new ArrayList<>();
                    int counter = 0;
                    // A candidate is taken only if it is not an ignored word, not one of the
                    // phrase words, not a variant and not already taken. The loop breaks right
                    // after the count-th pick: with count 3 the counter runs 0, 1, 2 and breaks at
                    // the third pick.
                    for (int i = 0; i < listStr.size(); i++) {
                        String item = listStr.get(i);
                        if (!AppPrefs.isIgnoredWord(item) && additionalLogic.splitWords != null) {
                            List<String> splitList = Arrays.asList(additionalLogic.splitWords);
                            if (!additionalLogic.containsWord(item, new ArrayList<>(splitList)) && !additionalLogic.containsWord(item, new ArrayList<>(otherAddWords))
                                    && !additionalLogic.containsWord(item, removedWordsList)) {
                                removedWordsList.add(item);
                                if (counter == (count - 1)) {
                                    break;
                                }
                                counter++;
                            }
                        }
                    }

                    // The chosen distractors are grouped, formatted and stripped of separators,
                    // just like the phrase words.
                    ArrayList<String> removedListTemp = additionalLogic.collectWords(removedWordsList.toArray(new String[removedWordsList.size()]));
                    for (int i = 0; i < removedListTemp.size(); i++) {
                        String item = AppPrefs.formatAdditionalWord(language, context, removedListTemp.get(i));
                        for (String mItem : knownWordsList) {
                            item = item.replace(mItem, "");
                        }
                        wordsList1.add(item);
                    }

                    Logger3.getInstance().log("FindMistakePhrasesFragmentLogic->getAllAdditionalWords=" + wordsList1.toString());

                    int textSz = AppPrefs.fitTextSize(fragment.getActivity(), flowVariantsLayout, fragment.bottomContainer, wordsList1);
                    View drag2;
                    if (wordsList1.size() > 0) {
                        // The answer slot is picked again when unset or when it no longer fits a
                        // shorter distractor list.
                        if (fragment.answerIndex == -1 || fragment.answerIndex >= wordsList1.size()) {
                            fragment.answerIndex = new Random().nextInt(wordsList1.size());
                        }
                        for (int i = 0; i < wordsList1.size(); i++) {
                            View mainLayout = fragment.inflater.inflate(R.layout.drag_item_layout, null);
                            ((TextView) mainLayout.findViewById(R.id.drag_item_text)).setText(wordsList1.get(i));

                            mainLayout.setTag(i);
                            stringsListTemp.add(mainLayout);
                        }

                        drag2 = stringsListTemp.get(fragment.answerIndex);
                        // Tag 32768 marks the distractor that is swapped into the phrase.
                        drag2.setTag(32768);
                    } else {
                        drag2 = null;
                    }
                    // swap the wrong word into the phrase and the correct one into the choices
                    if (drag1 != null && drag2 != null) {
                        // The swap happens only when both lists produced a view. If either is
                        // empty, both rows keep their own items and correctWord is not set.
                        stringsListTemp1.set(fragment.mistakeIndex, drag2);
                        stringsListTemp.set(fragment.answerIndex, drag1);
                    }
                    ViewClickListener listener = new ViewClickListener(fragment, (byte) 14);

                    if (drag2 != null && drag1 != null) {
                        TextView text = drag2.findViewById(R.id.drag_item_text);
                        // correctWord holds the trimmed text of the view now placed in the phrase
                        // row, which is drag2 after the swap.
                        fragment.correctWord = text.getText().toString().trim();
                    }
                    // In phase 2 the phrase row is not built at all. In the other phases its items
                    // are reversed for right-to-left languages so they read in the correct order.
                    if (fragment.phase != 2) {
                        if (stringsListTemp1.size() > 0) {
                            Activity2 activity1 = (Activity2) fragment.getActivity();
                            if (AppPrefs.isRtlLanguage(activity1, AppPrefs.getLanguageId(activity1))) {
                                Collections.reverse(stringsListTemp1);
                            }
                        }
                        for (View dr : stringsListTemp1) {
                            // Phase 0 makes phrase items clickable. Phase 1 instead highlights the
                            // item tagged 32768 with a fixed drawable.
                            if (fragment.phase == 0) {
                                dr.setOnClickListener(listener);
                            } else if (((Integer) dr.getTag()).intValue() == 32768) {
                                dr.findViewById(R.id.drag_item_color_background).setBackground(fragment.getActivity().getDrawable(2131230932));
                            }
                            fragment.topContainer.addView(dr);
                        }
                    }
                    // Choice items are hidden in phase 0 and clickable in phases 0 and 1. In phase
                    // 2 the original word tagged 65536 is highlighted. Only this row gets the
                    // fitted text size.
                    for (View dr : stringsListTemp) {
                        if (fragment.phase == 0) {
                            dr.setVisibility(View.INVISIBLE);
                        }
                        if (fragment.phase < 2) {
                            dr.setOnClickListener(listener);
                        }
                        if (fragment.phase == 2 && ((Integer) dr.getTag()).intValue() == 65536) {
                            dr.findViewById(R.id.drag_item_color_background).setBackground(fragment.getActivity().getDrawable(2131230932));
                        }

                        TextView textView = dr.findViewById(R.id.drag_item_text);
                        if (textView != null) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSz);
                        }
                        fragment.bottomContainer.addView(dr);
                    }

                    // Phase 2 shows the answer and checks it straight away, since neither row is
                    // interactive.
                    if (fragment.phase == 2) {
                        fragment.showAnswer();
                        fragment.checkAnswer();
                    }

                    // The lists are cleared only after their views are attached, so the views stay
                    // in the containers.
                    stringsListTemp1.clear();
                    stringsListTemp.clear();
                    // The delayed task with code 0 runs one second later on the looper of the
                    // thread that creates the Handler, here the thread running the layout
                    // callback.
                    new Handler().postDelayed(new DelayedRunnable(fragment, (byte) 0), 1000L);
                }
                break;
            }

            case 6: {
                RestFindPairsFragment pairsFragment;
                int maxGamesItemsInField;
                int[] tempMass;

                Object obj = anchorView;
                View rootRes = (View) obj;
                rootRes.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pairsFragment = (RestFindPairsFragment) target;
                // matrixSize holds the columns in element 0 and the rows in element 1.
                tempMass = pairsFragment.matrixSize;
                LinearLayout container = rootRes.findViewById(R.id.matrixContainer);
                // Views from a previous build are removed before the grid is filled again.
                container.removeAllViewsInLayout();
                // Each card is a square of this size, passed as both width and height to addView.
                maxGamesItemsInField = pairsFragment.getItemSize(container);
                int index = 0;
                for (int i = 0; i < tempMass[1]; i++) {
                    LinearLayout horizontalLayoutTemp = new LinearLayout(pairsFragment.getContext());
                    container.addView(horizontalLayoutTemp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    horizontalLayoutTemp.setOrientation(LinearLayout.HORIZONTAL);
                    horizontalLayoutTemp.setGravity(Gravity.CENTER);

                    for (int j = 0; j < tempMass[0]; j++) {
                        // Items are read row by row, so the index equals row × columns + column. A
                        // 4 × 3 grid reads items 0 to 11, and items must hold at least that many
                        // entries.
                        int page = ((ImageTransformData) pairsFragment.items.get(index)).page;
                        ImageTransformData imgData = (ImageTransformData) pairsFragment.items.get(index);
                        if (pairsFragment.getContext() != null) {
                            View itemView = pairsFragment.inflater.inflate(R.layout.rest_find_pairs_item_layout, null);
                            horizontalLayoutTemp.addView(itemView, maxGamesItemsInField, maxGamesItemsInField);

                            int id = imgData.index;
                            String itemValue = imgData.path;

                            // The tag "item_" plus the item's own index lets a card be found by
                            // that index.
                            itemView.setTag("item_" + id);
                            // Cards start at zero scale. Each one grows after a delay of its index
                            // × 30 ms, so item 5 starts after 150 ms and the grid appears in a
                            // wave.
                            itemView.setScaleX(0);
                            itemView.setScaleY(0);

                            ViewSwitcher imgSwitcher = itemView.findViewById(R.id.viewSwitch);
                            View imgBg = itemView.findViewById(R.id.bgImg);
                            TextViewCustom textCard = itemView.findViewById(R.id.wordTxt);
                            ImageView imgCard = itemView.findViewById(R.id.imageImg);

                            imgBg.setBackground(pairsFragment.getContext().getDrawable(2131232114));

                            // Items with a text path show a text card; items without one show a
                            // generated bitmap, and the other view is hidden.
                            if (itemValue != null) {
                                imgCard.setVisibility(View.INVISIBLE);
                                textCard.setVisibility(View.VISIBLE);
                                textCard.setText(itemValue);
                            } else {
                                Bitmap bmpTemp = imgData.createBackgroundBitmap(pairsFragment.getContext());
                                imgCard.setImageBitmap(bmpTemp);
                                imgCard.setVisibility(View.VISIBLE);
                                textCard.setVisibility(View.INVISIBLE);
                            }

                            new Handler().postDelayed(new ScaleInRunnable(itemView, (byte) 3), imgData.index * 30L);
                            itemView.setOnClickListener(new PairClickListener(pairsFragment, imgData, textCard, imgCard, imgSwitcher, (byte) 1));
                        }
                        // The index advances even when no context is available and nothing is
                        // inflated, so later cards still match their items.
                        index++;
                    }
                }

                LinearLayout lineLayoutTemp = rootRes.findViewById(R.id.matrixContainer);
                // The container lookup repeats the earlier one. A layout change listener with code
                // 1 is attached, owned by this listener.
                lineLayoutTemp.addOnLayoutChangeListener(new LayoutChangeListener(this, lineLayoutTemp, (byte) 1));
                break;
            }

            case 7: {
                ChipsFragment template = (ChipsFragment) target;
                // This branch removes itself from the chips list's observer, not from anchorView's
                // observer.
                template.chipsRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int chipHeight = AppPrefs.getChipHeight(template.hostActivity, template.chipsRecycler);
                Activity2 act = template.hostActivity;
                // Letter mode uses the fragment's letters; otherwise chips are built from the
                // record at the current level.
                ArrayList chipsList = template.letterMode ? template.letters : template.chipsLogic.getChips(template.record, template.level);
                RelativeLayout mContainer = anchorView.findViewById(R.id.newButtonsContainer);

                int paddingTop = -1;
                template.adapter = new ChipsAdapter(act, chipsList, mContainer, chipHeight, paddingTop);

                if (template.letterMode) {
                    int index = template.getFirstLetterIndex();
                    // A negative first-letter index falls back to 0. The letter case follows that
                    // character: "Apple" at index 0 gives 'A' and case 1, lower case gives 0.
                    index = index <= -1 ? 0 : index;
                    char ch = template.record.text.charAt(index);
                    template.adapter.letterCase = Character.isUpperCase(ch) ? 1 : 0;
                }

                if (!template.clickEnabled) {
                    template.adapter.clickable = false;
                }

                ItemClickListener mItemListener = template.itemListener;

                // The item listener is created once, with code 18, and reused when the fragment is
                // set up again.
                if (mItemListener == null) {
                    mItemListener = new ItemClickListener(this, (byte) 18);
                    template.itemListener = mItemListener;
                }

                template.adapter.itemListener = mItemListener;

                LayoutManagerBuilder builder = ChipsLayoutManager.S0(template.hostActivity);
                ChipsLayoutManager chipsManager = (ChipsLayoutManager) builder.manager;
                builder.childGravity = 1;
                chipsManager.v = true;
                // At most six chips are placed in a row.
                builder.setMaxViewsInRow(6);
                chipsManager.u = new GravityResolver((byte) 14);
                builder.nextStage();
                chipsManager.z = 6;
                ((ChipsLayoutManager) builder.targetManager).A = true;

                ChipsLayoutManager layoutManager = builder.build();
                // The layout manager is set before the adapter, so the first layout of the chips
                // uses the chip layout.
                template.chipsRecycler.setLayoutManager(layoutManager);

                template.chipsRecycler.setAdapter(template.adapter);

                DelegatingCallback mDragListener = template.dragListener;
                // The drag callback is also created once, with code 16, and kept on the fragment
                // for later setups.
                if (mDragListener == null) {
                    mDragListener = new DelegatingCallback(this, (byte) 16);
                    template.dragListener = mDragListener;
                }

                template.adapter.dragListener = mDragListener;

                // A runnable with code 4 is posted with this listener one second after the chips
                // are set up.
                new Handler().postDelayed(new Action(this, (byte) 4), 1000L);
                break;
            }

            case 8: {
                View mainDrag = anchorView;
                mainDrag.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                MakePhrasesFragment makePhrasesFragment = (MakePhrasesFragment) target;
                // Setup stops if the activity is gone or finishing; the listener is already
                // removed.
                if (makePhrasesFragment.getActivity() == null || makePhrasesFragment.getActivity().isFinishing()) {
                    break;
                }

                boolean shuffleItems = makePhrasesFragment.shuffleItems;
                ImageView btnHint = anchorView.findViewById(R.id.hint_btn);

                // Releasing the hint button dispatches code 20 through ItemClickListener to the
                // fragment.
                new PressFadeTouchListener(btnHint, true).setOnReleaseListener(new ItemClickListener(makePhrasesFragment, (byte) 20));

                ImageViewer imageView = anchorView.findViewById(R.id.make_phrases_image);
                boolean showOriginalWord = makePhrasesFragment.gameType != 10;
                imageView.loadImage(makePhrasesFragment.contentType, makePhrasesFragment.itemId, makePhrasesFragment.record.imageId, showOriginalWord);
                // The image is tagged "correct_" plus the record id, so it can be matched to the
                // record.
                imageView.setTag("correct_" + makePhrasesFragment.record.id);

                makePhrasesFragment.mainLayout = anchorView.findViewById(R.id.make_phrases_main_layout);
                makePhrasesFragment.dragContainer = anchorView.findViewById(R.id.main_drag_container);
                makePhrasesFragment.phraseText = anchorView.findViewById(R.id.make_phrases_text);
                LinearLayout containerForFlow = anchorView.findViewById(R.id.make_phrase_flow_container);
                makePhrasesFragment.flowLayout = anchorView.findViewById(R.id.make_phrases_bottom_layout);

                // When the words were restored, the saved dragWords and splitWords are used as
                // they are, and nothing is split again.
                if (!makePhrasesFragment.wordsRestored) {
                    MakePhrasesFragmentLogic logic = makePhrasesFragment.logic;
                    WordRecord wRecord = makePhrasesFragment.record;
                    Context context = logic.context;
                    Context context1 = logic.context;
                    int language = logic.languageId;
                    ArrayList<String> wordsList = new ArrayList<>();
                    ArrayList<String> removeSymbols = new ArrayList<>();
                    // Both word and extra separators are collected, because both are stripped from
                    // multi-word items further down.
                    removeSymbols.addAll(AppPrefs.getWordSeparators(context1, language));
                    removeSymbols.addAll(AppPrefs.getExtraSeparators(context1, language));
                    if (logic.splitWords == null) {
                        ArrayList<String> allKnownWords = new ArrayList<>();
                        allKnownWords.addAll(AppPrefs.getWordSeparators(context1, language));
                        allKnownWords.addAll(AppPrefs.getExtraSeparators(context1, language));
                        String splitText = wRecord.splitText;
                        String[] splittedWords;
                        // The stored split text is preferred when it is not blank and not "NULL";
                        // otherwise the text is split at separators, as in the other games.
                        if (splitText != null && !splitText.trim().isEmpty() && !splitText.equalsIgnoreCase("NULL")) {
                            splittedWords = splitText.split(" ");
                            logic.splitWords = splittedWords;
                        } else {
                            String removePart = wRecord.text;
                            for (String itemPart : allKnownWords) {
                                removePart = removePart.replace(itemPart, itemPart + "#");
                            }
                            splittedWords = removePart.replaceAll(" +", "").split("#");
                            logic.splitWords = splittedWords;
                        }
                        ArrayList<String> filteredWords = new ArrayList<>(Arrays.asList(splittedWords));
                        Iterator<String> iterator = filteredWords.iterator();
                        // Blank parts and parts equal to a separator are removed, so only real
                        // words remain.
                        while (iterator.hasNext()) {
                            String part = iterator.next().trim();
                            if (!part.isEmpty() && !part.equals(" ") && !allKnownWords.contains(part.trim())) {
                                continue;
                            }
                            iterator.remove();
                        }
                        String[] filteredArr = filteredWords.toArray(new String[filteredWords.size()]);
                        logic.splitWords = filteredArr;
                        // A single remaining word is cut into pieces. The pieces, not the whole
                        // word, become the drag items.
                        if (filteredArr.length == 1) {
                            // a single word is cut at up to three random positions
                            logic.singleWord = true;
                            String word = AppPrefs.formatWord(language, context, filteredArr[0]);
                            ArrayList<String> parts = new ArrayList<>();
                            // Up to three distinct random cut positions are drawn, never more than
                            // the word's length, so the loop always ends. For example, "house"
                            // with cuts {0,2,3} gives positions [0,0,2,3,5]. The equal pair is
                            // skipped, giving "ho", "u", "se". A one-letter word yields a single
                            // piece.
                            int cutsCount = Math.min(3, word.length());
                            HashSet<Integer> cuts = new HashSet<>();
                            while (cuts.size() < cutsCount) {
                                cuts.add(new Random().nextInt(word.length()));
                            }
                            ArrayList<Integer> positions = new ArrayList<>(cuts);
                            Collections.sort(positions);
                            positions.add(0, 0);
                            positions.add(word.length());
                            for (int i = 0; i < positions.size() - 1; i++) {
                                if (!positions.get(i).equals(positions.get(i + 1))) {
                                    parts.add(word.substring(positions.get(i), positions.get(i + 1)));
                                }
                            }
                            Logger3.getInstance().log("MakePhrasesFragmentLogic->getDividedWord:" + word + "=" + parts);
                            logic.splitWords = parts.toArray(new String[parts.size()]);
                        }
                        Logger3.getInstance().log("MakePhrasesFragmentLogic->fillSplittedWords=" + Arrays.asList(logic.splitWords).toString());
                    }
                    // A copy is prepared, so the cached split words stay unchanged for rebuilding
                    // the phrase later.
                    String[] splitWords = logic.splitWords.clone();
                    for (int i = 0; i < splitWords.length; i++) {
                        splitWords[i] = AppPrefs.prepareWord(language, splitWords[i]);
                    }
                    ArrayList<String> preparedWords = new ArrayList<>(Arrays.asList(splitWords));
                    for (int i = 0; i < preparedWords.size(); i++) {
                        String item = AppPrefs.formatWord(language, context, preparedWords.get(i));
                        // In single-word mode, items are joined with " * " markers by
                        // IndexListBuilder.concat, but only when there is more than one piece. In
                        // other modes every separator is stripped from the item.
                        if (logic.singleWord) {
                            if (preparedWords.size() > 1) {
                                item = IndexListBuilder.concat(" * ", item, " * ");
                            }
                        } else {
                            for (String symbol : removeSymbols) {
                                item = item.replace(symbol, "");
                            }
                        }
                        wordsList.add(item);
                    }
                    // The built words and the split state are copied onto the fragment, which is
                    // what a restored setup reads.
                    makePhrasesFragment.dragWords = wordsList;
                    MakePhrasesFragmentLogic logic1 = makePhrasesFragment.logic;
                    makePhrasesFragment.splitWords = logic1.splitWords;
                    makePhrasesFragment.singleWordMode = logic1.singleWord;
                }

                if (makePhrasesFragment.dragWords != null && makePhrasesFragment.dragWords.size() > 0) {
                    ArrayList<View> arrTemp = new ArrayList<>();

                    int textSize = AppPrefs.fitTextSize(makePhrasesFragment.getActivity(), containerForFlow, makePhrasesFragment.flowLayout, makePhrasesFragment.dragWords);
                    for (int i = 0; i < makePhrasesFragment.dragWords.size(); i++) {
                        View dressItmTemp = makePhrasesFragment.inflater.inflate(R.layout.drag_item_layout, null);
                        TextView textView = dressItmTemp.findViewById(R.id.drag_item_text);
                        // When shuffling, each view takes its own index. Otherwise it takes the
                        // saved itemOrder entry at that position, which must hold at least as many
                        // entries as there are words.
                        int itemTag = shuffleItems ? i : (Integer) makePhrasesFragment.itemOrder.get(i);

                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        textView.setText((CharSequence) makePhrasesFragment.dragWords.get(itemTag));

                        dressItmTemp.setTag(itemTag);
                        arrTemp.add(dressItmTemp);
                        if (makePhrasesFragment.placedTags.contains(itemTag)) {
                            dressItmTemp.findViewById(R.id.drag_item_color_background).setVisibility(View.INVISIBLE);
                        } else {
                            dressItmTemp.setOnTouchListener(new DragTouchListener(makePhrasesFragment, (byte) 2));
                        }
                    }

                    if (!arrTemp.isEmpty()) {
                        if (shuffleItems) {
                            Collections.shuffle(arrTemp, new Random());
                        }

                        // itemOrder is cleared and rewritten with the displayed order, so the next
                        // setup without shuffling rebuilds the same layout.
                        makePhrasesFragment.itemOrder.clear();
                        for (View item : arrTemp) {
                            makePhrasesFragment.itemOrder.add((Integer) item.getTag());
                            makePhrasesFragment.flowLayout.addView(item);
                        }

                        arrTemp.clear();
                    }
                }

                makePhrasesFragment.refreshUi();
                if (makePhrasesFragment.splitWords != null && makePhrasesFragment.splitWords.length > 0 && makePhrasesFragment.placedCount > 0) {
                    String phrase = "";
                    String space = makePhrasesFragment.singleWordMode ? "" : " ";
                    for (int i = 0; i < makePhrasesFragment.placedCount; i++) {
                        phrase = AnimUtils.startBuilder(phrase, space).append(makePhrasesFragment.splitWords[i]).toString();
                    }
                    if (makePhrasesFragment.phraseText != null) {
                        makePhrasesFragment.phraseText.setText(phrase);
                    }
                }
                break;
            }

            case 9: {
                NestedScrollView scrollView = (NestedScrollView) anchorView;
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FragmentHolder fm = (FragmentHolder) target;
                LessonFragment fragmentLesson = (LessonFragment) fm.fragment;
                SharedPreferences lessons = AppPreferences.getPreferences(fragmentLesson.getContext());
                // Lessons always use the fixed key "games_scroll_y_1". Without preferences the
                // view scrolls to the top.
                scrollView.scrollTo(0, lessons != null ? lessons.getInt("games_scroll_y_1", 0) : 0);
                break;
            }

            case 10: {
                Object preLayoutTask = anchorView;
                View preLayout = (View) preLayoutTask;
                preLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                TranslatePhrasesFragment fragment1 = (TranslatePhrasesFragment) target;
                // Setup stops if the activity is gone or finishing; the listener has already been
                // removed.
                if (fragment1.getActivity() == null || fragment1.getActivity().isFinishing()) {
                    break;
                }

                boolean drugMode = fragment1.shuffleItems;

                ImageView btnHint1 = anchorView.findViewById(R.id.hint_btn);

                int gameType = fragment1.gameType;
                // Game types 11 and 14 hide the hint button. Every other type gets a fading press
                // handler that dispatches code 24.
                if (gameType != 11 && gameType != 14) {
                    new PressFadeTouchListener(btnHint1, true).setOnReleaseListener(new CalendarClickAction(fragment1, (byte) 24));
                } else {
                    btnHint1.setVisibility(View.GONE);
                }

                fragment1.mainLayout = anchorView.findViewById(R.id.translate_phrases_main_layout);
                fragment1.dragContainer = anchorView.findViewById(R.id.main_drag_container);

                fragment1.phraseText = anchorView.findViewById(R.id.translate_phrases_text);
                // The phrase text is tagged with the record id only when a record is present.
                if (fragment1.record != null) {
                    fragment1.phraseText.setTag("correct_" + fragment1.record.id);
                }

                fragment1.remainingText = anchorView.findViewById(R.id.translate_phrases_remaining_item_text);
                fragment1.originalText = anchorView.findViewById(R.id.translate_phrases_original_text);
                fragment1.originalText.setText(fragment1.record.originalText);

                LinearLayout containerLay = anchorView.findViewById(R.id.container_for_flow);
                fragment1.flowLayout = anchorView.findViewById(R.id.translate_phrases_bottom_layout);

                TranslatePhrasesFragmentLogic helper = fragment1.logic;
                WordRecord wordsRecord = fragment1.record;
                ArrayList<String> aOriginalWords = helper.getSeparators();
                String mStrEn = wordsRecord.splitText;
                String[] splittedWords;
                // The split follows the same rule as the other games: the stored split text if
                // usable, otherwise a separator split with spaces removed.
                if (mStrEn != null && !mStrEn.trim().isEmpty() && !mStrEn.equalsIgnoreCase("NULL")) {
                    splittedWords = mStrEn.split(" ");
                } else {
                    String strTranslate = wordsRecord.text;
                    for (String item : aOriginalWords) {
                        strTranslate = strTranslate.replace(item, item + "#");
                    }
                    splittedWords = strTranslate.replaceAll(" +", "").split("#");
                }

                Logger3.getInstance().log("TranslatePhrasesFragmentLogic->fillSplitWords:"
                        + String.valueOf(Arrays.asList(new String[]{helper.filterWords(splittedWords, aOriginalWords).toString()})));
                String[] fragmentWords = helper.filterWords(splittedWords, aOriginalWords);
                fragment1.splitWords = fragmentWords;

                TranslatePhrasesFragmentLogic logic = fragment1.logic;
                // In single-word mode items are joined with " * " markers when there is more than
                // one, and blank items are skipped. In other modes separators are stripped from
                // each item.
                boolean addOriginalWord = fragment1.singleWordMode;

                ArrayList<String> wordsList1 = new ArrayList<>();
                ArrayList<String> knownWordsList1 = logic.getSeparators();
                ArrayList<String> wList = logic.collectWords(fragmentWords);
                for (int i = 0; i < wList.size(); i++) {
                    String mUserPackItem = AppPrefs.formatWord(logic.languageId, logic.context, wList.get(i));
                    if (addOriginalWord) {
                        if (wList.size() > 1) {
                            if (mUserPackItem.trim().isEmpty()) {
                                continue;
                            }
                            mUserPackItem = IndexListBuilder.concat(" * ", mUserPackItem, " * ");
                        }
                    } else {
                        for (String itemPS : knownWordsList1) {
                            mUserPackItem = mUserPackItem.replace(itemPS, "");
                        }
                    }
                    wordsList1.add(mUserPackItem);
                }

                Logger3.getInstance().log("TranslatePhrasesFragmentLogic->getAllSeparatedWords:" + Arrays.asList(fragmentWords).toString() + ":"
                        + addOriginalWord + "=" + wordsList1.toString());
                // Distractors are added only when the phrase produced at least one word; otherwise
                // only the refresh and hint updates below run.
                if (wordsList1.size() > 0) {
                    TranslatePhrasesFragmentLogic additionalLogic = fragment1.logic;
                    String[] words = fragment1.splitWords;
                    int type = fragment1.gameType;
                    boolean showOriginalWord = fragment1.singleWordMode;

                    ArrayList<String> wordsList2 = new ArrayList<>();
                    ArrayList<String> knownWordsList = additionalLogic.getSeparators();
                    Context c = additionalLogic.context;
                    int language = additionalLogic.languageId;
                    String strTranslate;

                    // Most types draw distractors from random phrases. Types 11 and 14 load
                    // specific phrase ids instead: up to the placement helper's random pick for
                    // 11, or the game progress ids for 14.
                    if (type != 11 && type != 14) {
                        strTranslate = additionalLogic.getRandomPhrases();
                    } else {
                        ArrayList pIdsList;
                        if (type == 11) {
                            PlacementProgress.getInstance(c);
                            pIdsList = PlacementProgress.getRandomPhraseIds(3, 5);
                        } else {
                            GameProgress.getInstance(c);
                            pIdsList = GameProgress.getPhraseIds();
                        }
                        String phraseIds = "";
                        // The ids are joined with commas and no trailing comma, so [4, 9, 12]
                        // gives "4,9,12" for the IN clause.
                        for (int i = 0; i < pIdsList.size(); i++) {
                            phraseIds = phraseIds.concat(String.valueOf(pIdsList.get(i)));
                            if (i < pIdsList.size() - 1) {
                                phraseIds = phraseIds.concat(",");
                            }
                        }

                        String phrasesDb = IndexListBuilder.withIndex(language, "Phrases_");
                        // The column read depends on whether the language uses phrase spacing. All
                        // returned rows are appended through AnimUtils.startBuilder with a space
                        // to form one text.
                        String sbQuery = TextBuilder.concat("Select ", AppPrefs.usesPhraseSpace(c, language) ? "PhraseSpace" : "LanguageTranslation", " from ", phrasesDb,
                                ".PhraseTranslations where LanguageID = ").append(language).append(" and PhraseID in (")
                                .append(phraseIds).append(")").toString();
                        BaseDatabaseHelper db = PhrasesDatabase.getInstance(c);
                        db.ensureTable(c, phrasesDb);
                        Cursor mCursor = db.query(sbQuery);
                        String rString = "";
                        if (mCursor != null) {
                            if (mCursor.getCount() > 0) {
                                mCursor.moveToFirst();
                                while (!mCursor.isAfterLast()) {
                                    rString = AnimUtils.startBuilder(rString, " ").append(mCursor.getString(0)).toString();
                                    mCursor.moveToNext();
                                }
                            }
                            mCursor.close();
                        }
                        strTranslate = rString;
                        Logger3.getInstance().log("TranslatePhrasesFragmentLogic->getRandomPhrasesForPlacementTest:5=" + strTranslate.toString());
                    }
                    ArrayList<String> separators = additionalLogic.getSeparators();
                    String[] randomWords;
                    // Candidate words are split by spaces or by separators, following the same
                    // spacing rule that chose the query column.
                    if (AppPrefs.usesPhraseSpace(c, language)) {
                        randomWords = strTranslate.split(" ");
                    } else {
                        for (String item : separators) {
                            strTranslate = strTranslate.replace(item, item + "#");
                        }
                        randomWords = strTranslate.replaceAll(" +", "").split("#");
                    }
                    String[] candidateWords = additionalLogic.filterWords(randomWords, separators);
                    // With one candidate, or in single-word mode, candidates are broken into
                    // pieces and shuffled. Between 3 and 5 are kept: end is ind when at least ind
                    // pieces exist, else size - 1, never below 0. For example, 7 pieces with ind 4
                    // keep 4, 3 pieces with ind 5 keep 2, and none keep 0.
                    if (candidateWords.length == 1 || showOriginalWord) {
                        ArrayList<String> knownWordsList2 = new ArrayList<>();
                        if (candidateWords.length > 1) {
                            for (int i = 0; i < candidateWords.length; i++) {
                                knownWordsList2.addAll(additionalLogic.splitWord(candidateWords[i]));
                            }
                        } else if (candidateWords.length == 1) {
                            knownWordsList2 = additionalLogic.splitWord(candidateWords[0]);
                        }

                        Collections.shuffle(knownWordsList2, new Random());
                        int ind = new Random().nextInt(3) + 3;
                        int end = Math.max(0, knownWordsList2.size() < ind ? knownWordsList2.size() - 1 : ind);
                        ArrayList<String> partsList = new ArrayList<>(knownWordsList2.subList(0, end));
                        candidateWords = partsList.toArray(new String[partsList.size()]);
                    }

                    int neededItemsCount;
                    if (words != null && words.length > 0) {
                        neededItemsCount = words.length;
                    } else {
                        neededItemsCount = 0;
                    }

                    // Outside single-word mode the target count is clamped to 3..7, as in the
                    // find-mistake game. In single-word mode it stays at the phrase length.
                    if (!showOriginalWord) {
                        neededItemsCount = Math.min(Math.max(3, neededItemsCount), 7);
                    }

                    ArrayList<String> newList = new ArrayList<>(Arrays.asList(candidateWords));
                    Collections.shuffle(newList, new Random());
                    if (newList.size() < neededItemsCount) {
                        neededItemsCount = newList.size() - 1;
                    }

                    HashSet<String> otherAddWords = new HashSet<>();
                    if (words != null && words.length > 1) {
                        try {
                            for (int i = 0; i < words.length; i++) {
                                otherAddWords.addAll(AppPrefs.getWordVariants(language, c, words[i]));
                            }
                            otherAddWords.addAll(AppPrefs.getPhraseVariants(c, words, separators, language));
                        } catch (Exception e) {
                        }
                    }
                    ArrayList<String> removedWordsList = new ArrayList<>();
                    int counter = 0;
                    for (int i = 0; i < newList.size(); i++) {
                        String item = newList.get(i);
                        // In single-word mode every non-duplicate candidate not in the phrase is
                        // kept, with no count limit. Otherwise ignored words and variants are also
                        // excluded, and the loop stops after the target count.
                        if (showOriginalWord) {
                            if (!additionalLogic.containsWord(item, removedWordsList)
                                    && !additionalLogic.containsWord(item, new ArrayList<>(Arrays.asList(words)))) {
                                removedWordsList.add(item);
                            }
                        } else if (!AppPrefs.isIgnoredWord(item) && !additionalLogic.containsWord(item, new ArrayList<>(Arrays.asList(words)))
                                && !additionalLogic.containsWord(item, new ArrayList<>(otherAddWords)) && !additionalLogic.containsWord(item, removedWordsList)) {
                            removedWordsList.add(item);
                            if (counter == (neededItemsCount - 1)) {
                                break;
                            }
                            counter++;
                        }
                    }

                    Logger3.getInstance().log("TranslatePhrasesFragmentLogic->fillAdditionalWords:" + Arrays.asList(words).toString() + ":"
                            + type + ":" + showOriginalWord + "=" + removedWordsList.toArray(new String[removedWordsList.size()]));

                    // Distractors are grouped and formatted. In single-word mode blank ones are
                    // skipped and the rest are wrapped with " * "; otherwise separators are
                    // stripped.
                    ArrayList<String> removedListTemp = additionalLogic.collectWords(removedWordsList.toArray(new String[removedWordsList.size()]));
                    for (int i = 0; i < removedListTemp.size(); i++) {
                        String item = AppPrefs.formatAdditionalWord(language, c, removedListTemp.get(i));
                        if (showOriginalWord) {
                            if (item.trim().isEmpty()) {
                                continue;
                            }
                            item = IndexListBuilder.concat(" * ", item, " * ");
                        } else {
                            for (String mItem : knownWordsList) {
                                item = item.replace(mItem, "");
                            }
                        }
                        wordsList2.add(item);
                    }

                    Logger3.getInstance().log("TranslatePhrasesFragmentLogic->getAllAdditionalWords:" + Arrays.asList(words).toString() + ":"
                            + type + ":" + showOriginalWord + "=" + wordsList2.toString());

                    ArrayList<String> wordsList4 = new ArrayList<>();
                    // Duplicates are dropped first. The remaining distractors are appended after
                    // the phrase words, skipping any that already appear there, so phrase words
                    // keep the lower indices.
                    if (wordsList2.size() > 0) {
                        for (String mIndex : wordsList2) {
                            if (!wordsList4.contains(mIndex)) {
                                wordsList4.add(mIndex);
                            }
                        }
                    }

                    for (String mIndex : wordsList4) {
                        if (!wordsList1.contains(mIndex)) {
                            wordsList1.add(mIndex);
                        }
                    }

                    int textSize = AppPrefs.fitTextSize(fragment1.getActivity(), containerLay, fragment1.flowLayout, wordsList1);
                    ArrayList<View> arrTemp = new ArrayList<>();

                    for (int i = 0; i < wordsList1.size(); i++) {
                        View dressItmTemp = fragment1.inflater.inflate(R.layout.drag_item_layout, null);
                        TextView textView = dressItmTemp.findViewById(R.id.drag_item_text);

                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        // Without shuffling, a saved itemOrder entry gives the word index;
                        // positions past the saved order use their own index. The size check skips
                        // saved indices that no longer fit the list.
                        int item = !drugMode && i < fragment1.itemOrder.size() ? (Integer) fragment1.itemOrder.get(i) : i;
                        if (wordsList1.size() > item) {
                            textView.setText(wordsList1.get(item));
                            dressItmTemp.setTag(item);
                            arrTemp.add(dressItmTemp);
                            if (fragment1.placedTags.contains(item)) {
                                dressItmTemp.findViewById(R.id.drag_item_color_background).setVisibility(View.INVISIBLE);
                            } else {
                                dressItmTemp.setOnTouchListener(new DragTouchListener(fragment1, (byte) 3));
                            }
                        }
                    }

                    // Shuffling happens only in the mode that ignores the saved order. itemOrder
                    // then receives the displayed order.
                    if (drugMode) {
                        Collections.shuffle(arrTemp, new Random());
                    }

                    for (View item : arrTemp) {
                        fragment1.itemOrder.add((Integer) item.getTag());
                        fragment1.flowLayout.addView(item);
                    }

                    arrTemp.clear();
                }

                // The refresh and hint update run even when no distractors were added.
                fragment1.refreshUi();
                fragment1.updateHints();

                String[] placedWords = fragment1.splitWords;
                // The phrase built so far is restored from the first placedCount split words,
                // joined without spaces in single-word mode.
                if (placedWords != null && placedWords.length > 0 && fragment1.placedCount > 0) {
                    String phrase = "";
                    String space = fragment1.singleWordMode ? "" : " ";
                    for (int i = 0; i < fragment1.placedCount; i++) {
                        phrase = AnimUtils.startBuilder(phrase, space).append(fragment1.splitWords[i]).toString();
                    }

                    if (fragment1.phraseText != null) {
                        fragment1.phraseText.setText(phrase);
                    }
                }
                break;
            }

            case 11: {
                anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewPager2 viewPager = (ViewPager2) target;
                // The cast requires the pager's parent to be a LinearLayout; another layout-params
                // type throws ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();

                // The pager takes the anchor's measured height, which only exists after this
                // layout pass.
                params.height = anchorView.getMeasuredHeight();
                viewPager.setLayoutParams(params);

                break;
            }
            default: {
                anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ScrollableHost scrollable = (ScrollableHost) target;
                // getTop is the anchor's offset within its parent. It is stored as the host's
                // scroll position and then passed on through onScroll.
                int top = anchorView.getTop();

                scrollable.scrollTop = top;
                scrollable.onScroll(top);
                break;
            }
        }
    }
}
