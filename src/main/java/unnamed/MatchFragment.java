/*
 * Runs one round of a word-pairing game. Words arrive as a parcel argument, and their ids are
 * split into a top row and a bottom row of slots plus two shuffled queues of words still to come.
 * Draggable views are laid over the slots inside a shared drag container; each is tagged "Top_" or
 * "Bottom_" plus its slot position, and its text view carries the raw text, which is how
 * findTopView, findBottomView and getMatchTags find it again. When positions poz1 and poz2 are
 * both set, checkMatch asks ProgressStore to consume the text pair, then scores, animates and
 * reports the answer to the host activity. onViewCreated must run first, since it creates
 * progressStore and the layout references the other methods use.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;

public class MatchFragment extends BaseFragment  {
    /**
     * Becomes 4 for gameType 3, matching the fifth slot that onViewCreated hides in that case.
     */
    public byte numCols = 5;
    public LayoutInflater layoutInflater;
    public LinearLayout antLayoutTop, antLayoutBottom;
    public RelativeLayout antLayoutDrag;
    public boolean wasShow;
    /**
     * Cleared in onDestroyView; addTopItem and addBottomItem do nothing while it is null.
     */
    public Activity2 hostActivity;
    /**
     * Word id shown at each top slot position, or -1 once that slot has been matched;
     * listItemsBottom holds the same for the bottom row.
     */
    public ArrayList<Integer> listItemsTop;
    public ArrayList<Integer> listItemsBottom;
    /**
     * Selected top slot position, or -1 for none; poz2 does the same for the bottom row.
     * checkMatch runs only when both are set and resets both to -1 before doing anything else.
     */
    public int poz1 = -1;
    public int poz2 = -1;
    public int padding10;
    /**
     * Written to the saved state only when above 0, so a restored value of 0 and a missing key
     * look the same.
     */
    public int indexSoundRound = 0;
    public int langId = 0;
    public boolean isResume = false;
    public boolean hinding = false;
    /**
     * Timings from SettingsUtils; entries 5 and 3 set the match animation length in checkMatch.
     */
    public long[] sizes;
    public ArrayList<WordEntry> listWord;
    public ProgressStore progressStore;

    /**
     * Despite the names, these hold drawable resource ids, which setSlotBackground and
     * AppPrefs.animateBackground apply to the slot backgrounds.
     */
    public int colorTop;
    public int colorTopDone;
    public int colorTopNot;
    public int colorTopPress;
    public int colorBottom;
    public int colorBottomDone;
    public int colorBottomNot;
    public int colorBottomPress;
    public int colorDef;

    public ArrayList<String> listMatches;
    /**
     * Shuffled queues of word ids not yet placed in a slot, one for each row.
     */
    public ArrayList<Integer> removeItemsTop;
    public ArrayList<Integer> removeItemsBottom;
    /**
     * These two lists are only saved and restored in this class.
     */
    public ArrayList<Integer> removeItemsTopAlreadyUsed;
    public ArrayList<Integer> removeItemsBottomAlreadyUsed;

    public ArrayList<Integer> wrongAttemptItemIds; // IDs of items answered incorrectly

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_wp, container, false);
    }

    /**
     * Dropping hostActivity lets the add methods see that the view is gone and return early.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        hostActivity = null;
    }

    @Override
    public final void onResume(){
        super.onResume();
        Activity2 activity = (Activity2) getActivity();
        String screenName;
        // gameType 2 is reported under the words screen name; every other type is reported under
        // the phrases name.
        if(gameType == 2){
            screenName = "screen_words_match";
        }else{
            screenName = "screen_phrases_match";
        }
        // Logs a SCREEN_VIEW event to Firebase Analytics on every resume, not just the first.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundlee = new Bundle();
        bundlee.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundlee);

        Observers.runOnView(MatchFragment.this, new FragmentAction(this, (byte) 14));
    }

    /**
     * Each value is written only when it holds data, so empty lists and -1 positions leave their
     * keys absent, and onViewCreated then keeps the field's default.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (indexSoundRound > 0) {
            outState.putInt("currentIndex", indexSoundRound);
        }
        if (progressStore != null) {
            // Takes the store's current pair-key list so the saved copy matches what consumePair
            // has left in it.
            listMatches = progressStore.pairKeys;
        }
        if (listMatches != null && !listMatches.isEmpty()) {
            outState.putStringArrayList("listMatches", listMatches);
        }
        if (listItemsTop != null && !listItemsTop.isEmpty()) {
            outState.putIntegerArrayList("top_in_use", listItemsTop);
        }
        if (removeItemsTop != null && !removeItemsTop.isEmpty()) {
            outState.putIntegerArrayList("remaining_top", removeItemsTop);
        }
        if (listItemsBottom != null && !listItemsBottom.isEmpty()) {
            outState.putIntegerArrayList("bottom_in_use", listItemsBottom);
        }
        if (removeItemsBottom != null && !removeItemsBottom.isEmpty()) {
            outState.putIntegerArrayList("remaining_bottom", removeItemsBottom);
        }
        if (removeItemsTopAlreadyUsed != null && !removeItemsTopAlreadyUsed.isEmpty()) {
            outState.putIntegerArrayList("top_already_used", removeItemsTopAlreadyUsed);
        }
        if (removeItemsBottomAlreadyUsed != null && !removeItemsBottomAlreadyUsed.isEmpty()) {
            outState.putIntegerArrayList("bottom_already_used", removeItemsBottomAlreadyUsed);
        }
        // Save wrong attempt item IDs
        if (wrongAttemptItemIds != null && !wrongAttemptItemIds.isEmpty()) {
            outState.putIntegerArrayList("wrong_answered_item_ids", wrongAttemptItemIds);
        }
        if (listWord != null && !listWord.isEmpty()) {
            ListParcel tmp=new ListParcel(listWord);
            outState.putParcelable("all_list_words", tmp);
        }
        if (poz1 != -1) {
            outState.putInt("position_top", poz1);
        }
        if (poz2 != -1) {
            outState.putInt("position_bottom", poz2);
        }
    }

    /**
     * The performance trace covers setup only and stops once the global layout listener is
     * registered, so later item placement is not included.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Trace tracer = PerformanceTracer.startTrace("MatchWP_Fragment");
        super.onViewCreated(view, savedInstanceState);
        hostActivity = (Activity2) getActivity();
        padding10 = getResources().getDimensionPixelSize(R.dimen.padding_small);

        //initPreference
        progressStore = new ProgressStore(hostActivity);

        sizes = SettingsUtils.getTimings(hostActivity);
        langId = AppPrefs.getLanguageId(getActivity());

        // Both branches set the same eight fields; only the drawable set differs between
        // layoutStyle 1 and any other style.
        colorDef = R.drawable.bg_flat_green_white;
        if(layoutStyle == 1){
            colorTop = R.drawable.white_grey_op1;
            colorTopDone = R.drawable.gradient_green_flat_shape;
            colorTopNot = R.drawable.gradient_red_flat_shape;
            colorTopPress = R.drawable.gradient_grey_flat_shape;
            colorBottom = R.drawable.white_grey_op2;
            colorBottomDone = R.drawable.gradient_green_flat_shape_dark;
            colorBottomNot = R.drawable.gradient_red_flat_shape_dark;
            colorBottomPress = R.drawable.gradient_grey_flat_shape_dark;
        }else{
            colorTop = R.drawable.white_grey_ada1;
            colorTopDone = R.drawable.gradient_green_modern_shape;
            colorTopNot = R.drawable.gradient_red_modern_shape;
            colorTopPress = R.drawable.gradient_grey_modern_shape;
            colorBottom = R.drawable.white_grey_ada2;
            colorBottomDone = R.drawable.gradient_green_modern_shape_dark;
            colorBottomNot = R.drawable.gradient_red_modern_shape_dark;
            colorBottomPress = R.drawable.gradient_grey_modern_shape_dark;
        }

        // In game modes 11 and 14 the hint button is hidden, and no release handler is attached.
        if (gameMode != 11 && gameMode != 14) {
            new PressFadeTouchListener(view.findViewById(R.id.hint_btn), true).setOnReleaseListener(new Task2(this, (byte) 10));
        }else {
            view.findViewById(R.id.hint_btn).setVisibility(View.GONE);
        }

        if (gameType == 3) { // If it is phrase, we will have only 4 items
            numCols = 4;
        }

        //initLayout
        layoutInflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        antLayoutTop = (LinearLayout) view.findViewById(R.id.scrollContainerOne);
        antLayoutBottom = (LinearLayout) view.findViewById(R.id.scrollContainerTwo);
        antLayoutDrag = (RelativeLayout) view.findViewById(R.id.drag_container);

        // Both branches must leave listItemsTop, listItemsBottom and the queues filled before the
        // layout listener places views. In the restore branch a list that was empty when saved
        // comes back null.
        if (savedInstanceState == null) { // First load - populate with initial words

            // On first load the words must come from the "allListWords" argument; listWord is then
            // read with no null check.
            if (getArguments() != null) {
                ListParcel tmp = getArguments().getParcelable("allListWords");
                if (tmp != null) {
                    listWord = tmp.items;
                }
            }

            int numWords = listWord.size(); // number of words in current set of words (word/phrase subgame)

            progressStore.words = listWord;

            // Fresh lists replace anything the store held. pairKeys gets one "word_translation"
            // key per word, in the parcel's order.
            progressStore.pairKeys = new ArrayList<>();
            progressStore.images = new ArrayList<>();
            progressStore.sounds = new ArrayList<>();
            progressStore.links = new ArrayList<>();
            progressStore.tags = new ArrayList<>();

            // the first two words go to both in-use lists, the rest to the remaining lists
            int jj = 0;
            // jj counts words placed in the in-use lists, and it changes only through the value
            // AppUtils helper appendAndIncrement returns. Once it reaches 2, every later word goes
            // only to the two queues.
            for (WordEntry anotherWord : listWord) {
                int i = anotherWord.id;
                String word = anotherWord.word;
                String translation = anotherWord.translation;
                progressStore.pairKeys.add(word + "_" + translation);

                // Example: with words A, B, C and D, A and B take the in-use branch while C and D
                // go to both queues.
                if (jj < 2) {
                    progressStore.sounds.add(i);
                    jj = AnimUtils.appendAndIncrement(i, jj, 1, progressStore.tags);
                    continue;
                }
                // The same ids enter both queues, but the separate shuffles below give each queue
                // its own order.
                progressStore.images.add(i);
                progressStore.links.add(i);
            }

            Collections.shuffle(progressStore.images);
            Collections.shuffle(progressStore.links);

            // These are aliases, not copies: changes made here, such as setting a slot to -1, show
            // up in the progressStore lists and the other way round.
            listItemsTop = progressStore.sounds;
            removeItemsTop = progressStore.images;
            listItemsBottom = progressStore.tags;
            removeItemsBottom = progressStore.links;

            // A first load always starts with no wrong attempts on record.
            wrongAttemptItemIds = new ArrayList<>();

        } else { // restore saved state
            // The keys read here are the ones onSaveInstanceState writes; a missing key leaves the
            // field at its declared default.
            isResume = true;
            if(savedInstanceState.containsKey("currentIndex")){
                indexSoundRound = savedInstanceState.getInt("currentIndex");
            }
            if(savedInstanceState.containsKey("listMatches")){
                listMatches = savedInstanceState.getStringArrayList("listMatches");
            }
            if(savedInstanceState.containsKey("top_in_use")){
                listItemsTop = savedInstanceState.getIntegerArrayList("top_in_use");
            }
            if(savedInstanceState.containsKey("remaining_top")){
                removeItemsTop = savedInstanceState.getIntegerArrayList("remaining_top");
            }
            if(savedInstanceState.containsKey("bottom_in_use")){
                listItemsBottom = savedInstanceState.getIntegerArrayList("bottom_in_use");
            }
            if(savedInstanceState.containsKey("remaining_bottom")){
                removeItemsBottom = savedInstanceState.getIntegerArrayList("remaining_bottom");
            }
            if(savedInstanceState.containsKey("position_top")){
                poz1 = savedInstanceState.getInt("position_top");
            }
            if(savedInstanceState.containsKey("position_bottom")){
                poz2 = savedInstanceState.getInt("position_bottom");
            }
            if(savedInstanceState.containsKey("top_already_used")){
                removeItemsTopAlreadyUsed = savedInstanceState.getIntegerArrayList("top_already_used");
            }
            if(savedInstanceState.containsKey("bottom_already_used")){
                removeItemsBottomAlreadyUsed = savedInstanceState.getIntegerArrayList("bottom_already_used");
            }
            // Unlike the other lists, this one is never left null after a restore, which lets
            // checkMatch call contains on it.
            if(savedInstanceState.containsKey("wrong_answered_item_ids")){
                wrongAttemptItemIds = savedInstanceState.getIntegerArrayList("wrong_answered_item_ids");
            } else {
                wrongAttemptItemIds = new ArrayList<>();
            }
            {
                // The store takes the restored words only if the parcel was saved, that is, if
                // listWord was non-empty.
                ListParcel tmp = savedInstanceState.getParcelable("all_list_words");
                if (tmp != null) {
                    listWord = tmp.items;
                    progressStore.words = listWord;
                }
            }
            // If no matches were saved, this sets the store's pair keys to null.
            progressStore.pairKeys = listMatches;
        }

        // Phrase rounds hide the slot whose resource name ends in "_4" in both rows, since numCols
        // is 4.
        if (gameType == 3) {
            antLayoutTop.findViewById(getResources().getIdentifier("scrollContainerOne_4", "id", hostActivity.getPackageName())).setVisibility(View.GONE);
            antLayoutBottom.findViewById(getResources().getIdentifier("scrollContainerTwo_4", "id", hostActivity.getPackageName())).setVisibility(View.GONE);
        }

        // Slot widths and positions are only known after layout, so further setup waits for the
        // drag container's global layout callback.
        antLayoutDrag.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener2(this, (byte) 10));
        tracer.stop();
    }

    /**
     * Finds a top and bottom slot holding the same word id, then animates the top view onto the
     * bottom one, stopping after the first pair it finds.
     */
    public final void matchRemaining(){

        boolean stop = false;

        // find the first pair of top and bottom items that match
        int i = listItemsTop.size() - 1;
        int j;
        // Both rows are scanned from the last position down, so the highest-positioned matching
        // pair wins. Example: top [3, -1, 7] and bottom [7, 3, -1] give i = 2 and j = 0, both
        // holding id 7.
        while (i >= 0) {
            Integer index;
            // The id compared comes from poz1 when it is set, otherwise from i; the inner loop
            // picks between poz2 and j the same way. The views animated are always the ones at i
            // and j.
            if (poz1 == -1) {
                index = listItemsTop.get(i);
            } else {
                index = listItemsTop.get(poz1);
            }
            // Skips matched slots (-1). Because index is non-negative here, it can never equal a
            // -1 bottom entry.
            if (index > -1) {
                j = listItemsBottom.size() - 1;
                while (j >= 0) {
                    Integer index2;
                    if (poz2 == -1) {
                        index2 = listItemsBottom.get(j);
                    } else {
                        index2 = listItemsBottom.get(poz2);
                    }
                    if (index.equals(index2)) {
                        View n1 = findTopView(antLayoutDrag, i);
                        View n2 = findBottomView(antLayoutDrag, j);
                        // Passes -1 and true through to animateToMatch; nothing is checked or
                        // removed here.
                        animateToMatch(n1, n2, -1, true);
                        stop = true;
                        break;
                    }
                    j--;
                }
                if (stop) {
                    break;
                }
            }
            i--;
        }
    }

    /**
     * Looks up the view by the same "Top_" tag that addTopItem sets, so it returns null if no view
     * exists for that position.
     */
    public final View findTopView(RelativeLayout view, int position1) {
        // getClass() throws a NullPointerException if progressStore has not been created yet, and
        // has no other effect.
        progressStore.getClass();
        View view2 =view.findViewWithTag("Top_" + position1);
        return view2;
    }

    public final View findBottomView(RelativeLayout view, int position) {
        progressStore.getClass();
        View view2 =view.findViewWithTag("Bottom_" + position);
        return view2;
    }

    /**
     * Does nothing for a null element. index is a drawable resource id, as held in the color
     * fields.
     */
    @Override
    public final void setSlotBackground(LinearLayout element, int index){
        if (element != null)
            element.setBackground(hostActivity.getDrawable(index));
    }

    /**
     * Places one draggable top item over the slot at itemType. The slot must already be laid out,
     * or the size copied from it is 0 by 0.
     */
    public final void addTopItem(int itemType, String text, boolean animated) {
        if (hostActivity != null) {
            View draggedItem = layoutInflater.inflate(R.layout.item_drag, null, false);
            if (draggedItem != null) {
                progressStore.getClass();
                // getMatchTags and findTopView find the view again through this tag.
                draggedItem.setTag("Top_" + itemType);

                // set position
                LinearLayout dragItemLayout = (LinearLayout) antLayoutTop.findViewById(getResources().getIdentifier("scrollContainerOne_" + itemType, "id", hostActivity.getPackageName()));
                // The slot's coordinates are used without adding the top container's own Y, unlike
                // addBottomItem.
                draggedItem.setX(dragItemLayout.getX());
                draggedItem.setY(dragItemLayout.getY() + padding10); //animation starting position
                antLayoutDrag.addView(draggedItem);

                // set data
                TextView draggedItemText = (TextView) draggedItem.findViewById(R.id.item_drag_text);
                // The displayed text is first formatted for the current language id and then
                // rendered as HTML.
                draggedItemText.setText(Html.fromHtml(AppPrefs.formatForLanguage(langId, getActivity(), text), 0));
                // The raw, unformatted text is stored as the tag; this tag, not the displayed
                // text, is what getMatchTags passes to consumePair.
                draggedItemText.setTag(text);

                // set draggable view size, background color
                LinearLayout item = (LinearLayout) draggedItem.findViewById(R.id.drag_item);
                // Copies the slot's measured size, so the item covers its slot exactly.
                item.setLayoutParams(new RelativeLayout.LayoutParams(dragItemLayout.getWidth(), dragItemLayout.getHeight()));
                setSlotBackground((LinearLayout) item.findViewById(R.id.drag_bg), colorTop);

                // Add animations for appearing slots if needed
                if (animated) {
                    // Starts 1.1 top-row widths to the left, fully off screen. Example: a width of
                    // 1000 px gives a start of -1100 px, sliding to 0 over 350 ms.
                    float startPos = -antLayoutTop.getWidth() * 1.1f; // start at 10% of width greater than top slots width
                    TranslateAnimation slideAnimation = new TranslateAnimation(startPos, 0, 0, 0);
                    slideAnimation.setDuration(350);
                    slideAnimation.setFillAfter(false);
                    slideAnimation.setAnimationListener(new SlideInListener(this, draggedItem, itemType, (byte) 0));
                    draggedItem.setAnimation(slideAnimation);
                } else {
                    // Add touch action
                    draggedItem.setOnTouchListener(new Controller(this, 1, itemType));
                }
            }
        }
    }

    /**
     * Mirrors addTopItem for the bottom row. It uses the "Bottom_" tag, the bottom drawables,
     * touch side 2 and a slide in from the right.
     */
    public final void addBottomItem(int itemType, String text, boolean animated) {
        if (hostActivity != null) {
            View draggedItem = layoutInflater.inflate(R.layout.item_drag, null, false);
            if (draggedItem != null) {
                progressStore.getClass();
                draggedItem.setTag("Bottom_" + itemType);

                // set position
                LinearLayout dragItemLayout = (LinearLayout) antLayoutBottom.findViewById(getResources().getIdentifier("scrollContainerTwo_" + itemType, "id", hostActivity.getPackageName()));
                // Style 1 uses the slot's X position. Other styles right-align the item, for
                // example screen 1080 px, slot 400 px and padding 16 px give X = 664.
                draggedItem.setX(layoutStyle == 1 ? dragItemLayout.getX() : (AppPrefs.getScreenWidth(getActivity()) - dragItemLayout.getWidth() - padding10));
                // Adds the bottom container's Y because the slot's Y is measured inside that
                // container, not inside the drag container.
                draggedItem.setY(dragItemLayout.getY() + antLayoutBottom.getY() + padding10); //animation starting position
                antLayoutDrag.addView(draggedItem);

                // set data
                TextView draggedItemText = (TextView) draggedItem.findViewById(R.id.item_drag_text);
                // Unlike the top row, the text is rendered as HTML without language formatting.
                draggedItemText.setText(Html.fromHtml(text, 0));
                draggedItemText.setTag(text);

                // set draggable view size, background color
                LinearLayout item = (LinearLayout) draggedItem.findViewById(R.id.drag_item);
                item.setLayoutParams(new RelativeLayout.LayoutParams(dragItemLayout.getWidth(), dragItemLayout.getHeight()));
                setSlotBackground((LinearLayout) item.findViewById(R.id.drag_bg), colorBottom);

                // Add animations for appearing slots if needed
                if (animated) {
                    // A positive start means the item slides in from the right edge.
                    float startPos = antLayoutBottom.getWidth() * 1.1f; // start at 10% of width greater than bottom slots width
                    TranslateAnimation slideAnimation = new TranslateAnimation(startPos, 0, 0, 0);
                    slideAnimation.setDuration(350);
                    slideAnimation.setFillAfter(false);
                    slideAnimation.setAnimationListener(new SlideInListener(this, draggedItem, itemType, (byte) 1));
                    draggedItem.setAnimation(slideAnimation);
                } else {
                    // Add touch action
                    draggedItem.setOnTouchListener(new Controller(this, 2, itemType));
                }
            }
        }
    }

    /**
     * Items whose side is 1 go to the top row; any other side value goes to the bottom row.
     */
    public final void addItems(ArrayList<MatchItem> layoutToAdd) {
        if (!layoutToAdd.isEmpty()) {
            for (MatchItem item : layoutToAdd) {
                if (item.side == 1) {
                    addTopItem(item.position, item.text, item.animated);
                } else {
                    addBottomItem(item.position, item.text, item.animated);
                }
            }
        }
    }

    /**
     * Reports whether two views overlap, comparing them in drag-container coordinates.
     */
    public final boolean checkForMatch(View view1, View view2) {
        Rect rectA = new Rect();
        // getDrawingRect gives view-local coordinates, so each one is shifted by the view's offset
        // within antLayoutDrag before the rectangles are compared.
        int[] coordsA = ViewPositions.getOffsetInParent(antLayoutDrag, view1);
        view1.getDrawingRect(rectA);
        rectA.offset(coordsA[0], coordsA[1]);

        Rect rectB = new Rect();
        int[] coordsB = ViewPositions.getOffsetInParent(antLayoutDrag, view2);
        view2.getDrawingRect(rectB);
        rectB.offset(coordsB[0], coordsB[1]);

        // Rect.intersect needs a positive overlap, so touching edges alone return false. It also
        // shrinks rectA to the overlap, for example [0,0,100,50] and [90,40,200,100] leave
        // [90,40,100,50].
        return rectA.intersect(rectB);
    }

    /**
     * Judges the selected pair. fast makes both slots animate from colorDef to colorDef, and error
     * adds extra animation time and records result 2 instead of 1.
     */
    public final void checkMatch(boolean fast, boolean error) {
        int m1 = poz1;
        int m2 = poz2;

        // Resetting the positions first means a repeated call before new selections does nothing.
        if (m1 != -1 && m2 != -1) {
            poz1 = -1;
            poz2 = -1;

            View n1 = findTopView(antLayoutDrag, m1);
            View n2 = findBottomView(antLayoutDrag, m2);

            if (n1 != null && n2 != null) {
                n1.setAlpha(1.0f);
                n2.setAlpha(1.0f);

                // The result always has two entries, and falls back to "top" or "bottom" when a
                // view or its text view is missing.
                ArrayList<String> tu = getMatchTags(m1, m2);

                if (tu.size() == 2) {
                    // The word id is read before the slot is set to -1 below; it is used for
                    // scoring and the wrong-attempt list.
                    Integer index = listItemsTop.get(m1);
                    // consume match and check if it is valid
                    if (progressStore.consumePair(tu.get(0), tu.get(1), true)) {
                        // A correct answer is recorded when error is set or the word was never
                        // answered wrong. A word that was wrong earlier earns no success result
                        // later.
                        if (error || (wrongAttemptItemIds == null || !wrongAttemptItemIds.contains(index))) {
                            saveResult(topicId, courseId, index, error ? 2 : 1);
                        }

                        playFeedback(3, 1);

                        if (activityRef != null && activityRef.get() != null)
                        {
                            ((wpActivity) activityRef.get()).onAnswered(1);
                        }

                        wpActivity setting = (wpActivity) activityRef.get();
                        setting.matchedCount += 1;

                        int sumValue = 0;
                        for (Object group : setting.wordGroups) {
                            sumValue += ((WordGroup) group).items.size();
                        }
                        // Adding 1 to both sides keeps the divisor above 0 even with no words.
                        // Example: matchedCount 3 and 10 items total give 4/11, about 0.36.
                        setting.updateProgress((float) (setting.matchedCount + 1)/(sumValue + 1), true);

                        n1.setOnTouchListener(null);
                        // Setting -1 marks both slots as matched, so matchRemaining skips them,
                        // and removing the touch listeners stops further dragging.
                        listItemsTop.set(m1, -1);
                        n2.setOnTouchListener(null);
                        listItemsBottom.set(m2, -1);

                        // Example: sizes[5] = 300 and sizes[3] = 200 give 500 ms with error, or
                        // 300 ms without.
                        int duration = error ? (int) sizes[5] + (int) sizes[3] : (int) sizes[5];

                        // Animate the top slot
                        AppPrefs.animateBackground(fast ? colorDef : colorTop, fast ? colorDef : colorTopDone, duration, hostActivity, n1.findViewById(R.id.drag_bg));

                        // Animate the bottom slot
                        AppPrefs.animateBackground(fast ? colorDef : colorBottom, fast ? colorDef : colorBottomDone, duration, hostActivity, n2.findViewById(R.id.drag_bg));

                        // Run action after animation delay
                        Handler ha = new Handler();
                        // PairRunnable starts 500 ms after the background animation ends, so 800
                        // ms after it began in the 300 ms example.
                        ha.postDelayed(new PairRunnable(this, n1, n2, m1, m2, (byte) 1), (duration + 500));
                    } else { // for not matching dropped item
                        showStatus(-1);

                        // When the tutorial count for type 3 is 0 or less, the game matches a pair
                        // by itself after a wrong drop.
                        int cc = AppPreferences.getTutorialCount(3, hostActivity, courseId);
                        if (cc <= 0) {
                            matchRemaining();
                        }

                            // remember the item as answered wrong
                            if (wrongAttemptItemIds == null) {
                                wrongAttemptItemIds = new ArrayList<>();
                            }
                            if (!wrongAttemptItemIds.contains(index)) {
                                wrongAttemptItemIds.add(index);
                            }

                            // Each wrong drop records result 0, even when the word is already on
                            // the wrong list. The slots then switch straight to the red drawables
                            // with zero duration, and their touch listeners stay in place.
                            saveResult(topicId, courseId, index, 0);
                            ((wpActivity)activityRef.get()).onAnswered(0);

                        // Animate the top slot
                        AppPrefs.animateBackground(colorTop, colorTopNot, 0, hostActivity, n1.findViewById(R.id.drag_bg));

                        // Animate the bottom slot
                        AppPrefs.animateBackground(colorBottom, colorBottomNot, 0, hostActivity, n2.findViewById(R.id.drag_bg));
                    }
                }
            }
        }
    }

    /**
     * Returns the raw text tags of the top and bottom views at the given positions, in that order.
     */
    public final ArrayList<String> getMatchTags(int pos1, int pos2) {
        ArrayList<String> out = new ArrayList<>();
        // These defaults are returned when a view or its text view cannot be found.
        String tag1 = "top";
        String tag2 = "bottom";

        View n1 = findTopView(antLayoutDrag, pos1);
        if (n1 != null) {
            TextView txt = (TextView) n1.findViewById(R.id.item_drag_text);
            if (txt != null) {
                tag1 = (String) txt.getTag();
            }
        }

        View n2 = findBottomView(antLayoutDrag, pos2);

        if (n2 != null) {
            TextView txt = (TextView) n2.findViewById(R.id.item_drag_text);
            if (txt != null) {
                tag2 = (String) txt.getTag();
            }
        }

        out.add(tag1);
        out.add(tag2);

        return out;
    }
}
