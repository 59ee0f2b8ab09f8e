/*
 * Runs a sorting game in which the player assigns each shown alphabet item to a rule list or an
 * exception list. On a fresh start onViewCreated queries the alphabet database for a random mix of
 * items, and on a restore it takes the three lists back from the saved Bundle. The button
 * listeners then drive play: each rule or exception press copies the current item to the front of
 * the matching list, refreshes that list's adapter, and advances the pager through moveToNextItem.
 * currentIndex, inherited state, is shared by every step, and the game finishes once it passes the
 * last item.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.recyclerviewpager.RecyclerViewPager;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class RulesExceptionsGameFragment extends BaseGameFragment {

    /**
     * Items to sort, in play order; currentIndex points into this list and the pager shows the
     * same list.
     */
    public ArrayList<AlphabetRuleItem> gameData = new ArrayList<>();
    /**
     * Items the player sent to the rule list, newest first, shown by the rules RecyclerView.
     */
    public ArrayList<AlphabetRuleItem> correctItems = new ArrayList<>();
    /**
     * Items the player sent to the exception list, newest first, kept in the same order as
     * correctItems.
     */
    public ArrayList<AlphabetRuleItem> exceptionItems = new ArrayList<>();
    public RecyclerViewPager viewPager;

    // Declare views for animation on check result.
    public LinearLayout ruleButton;
    public LinearLayout exceptionButton;

    /**
     * Set in onViewCreated; the database, analytics and adapters all use it, so the methods below
     * need the view to exist first.
     */
    public Activity2 activity;
    public View rootView;

    /**
     * Copies the current item into correctItems without checking its type, then refreshes the list
     * and advances; it must run before moveToNextItem changes currentIndex.
     */
    public final void addToCorrectItems(LinearLayout correctBtn, RulesListAdapter correctListAdapter) {
        // Reverse, append and reverse again puts the new item at the front while keeping the rest
        // in order: [A,B] becomes [B,A], then [B,A,C], then [C,A,B].
        Collections.reverse(correctItems);
        correctItems.add(new AlphabetRuleItem(gameData.get(currentIndex).mediaId, gameData.get(currentIndex).parentMediaId, gameData.get(currentIndex).typeId, gameData.get(currentIndex).text));
        showFeedback(2131230909, 2131230910, correctBtn, true);
        Collections.reverse(correctItems);

        correctListAdapter.notifyDataSetChanged();
        moveToNextItem();
    }

    /**
     * Same as addToCorrectItems but for exceptionItems and the exception button's feedback, using
     * the same front-insert reversal.
     */
    public final void addToExceptionItems(LinearLayout wrongBtn, RulesListAdapter exceptionListAdapter) {
        Collections.reverse(exceptionItems);
        exceptionItems.add(new AlphabetRuleItem(gameData.get(currentIndex).mediaId, gameData.get(currentIndex).parentMediaId, gameData.get(currentIndex).typeId, gameData.get(currentIndex).text));
        showFeedback(2131230909, 2131230910, wrongBtn, true);
        Collections.reverse(exceptionItems);

        exceptionListAdapter.notifyDataSetChanged();
        moveToNextItem();
    }

    /**
     * Plays audio on one of the two answer buttons, picked by the current item's TypeID: 14, which
     * the first subquery selects, goes to ruleButton, and any other value goes to exceptionButton.
     * It does nothing once currentIndex is past the end or the button is still null.
     */
    public final void playCurrentRuleAudio() {
        if (currentIndex < gameData.size()) {
            if (gameData.get(currentIndex).typeId == 14) {
                if (ruleButton != null) {
                    playAudio(ruleButton, true);
                }
            } else {
                if (exceptionButton != null) {
                    playAudio(exceptionButton, true);
                }
            }
        }
    }

    // advance to the next item, or end the game after the last one
    public final void moveToNextItem() {
        // After the last item, for example index 5 in a 6-item list, currentIndex becomes 6:
        // finishGame is called and the pager is not moved, because position 6 does not exist.
        currentIndex++;
        if (currentIndex >= gameData.size()) {
            finishGame(121);
        } else {
            gameData.get(currentIndex);
        }

        if (currentIndex < gameData.size()) {
            viewPager.moveToPosition(currentIndex);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alphabet_rules_exceptions_game, container, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // All three lists are saved so a recreated fragment resumes with the same items and the
        // same sorted results, with no new random query.
        outState.putSerializable("excGameData", new GameDataHolder(gameData));
        outState.putSerializable("correctListData", new GameDataHolder(correctItems));
        outState.putSerializable("excepListData", new GameDataHolder(exceptionItems));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent("screen_name", "screen_alpha_rules_exceptions", FirebaseAnalytics.getInstance(getActivity()), "screen_view");
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Trace myTrace = PerformanceTracer.startTrace("RulesExceptionsGame");
        super.onViewCreated(view, savedInstanceState);

        activity = (Activity2) getActivity();
        rootView = view;

        // Each key is restored only if present, so a missing holder leaves that field's current
        // list in place.
        if (savedInstanceState != null) {
            GameDataHolder holder = (GameDataHolder) savedInstanceState.getSerializable("excGameData");
            if (holder != null) {
                gameData = holder.data;

            }
            GameDataHolder holder_correctListData = (GameDataHolder) savedInstanceState.getSerializable("correctListData");
            if (holder_correctListData != null) {
                correctItems = holder_correctListData.data;
            }
            GameDataHolder holder_excepListData = (GameDataHolder) savedInstanceState.getSerializable("excepListData");
            if (holder_excepListData != null) {
                exceptionItems = holder_excepListData.data;
            }
        } else {
            // Loads data only when the list is empty, so a fragment instance that still has its
            // lists keeps them on view recreation.
            if (gameData == null || gameData.size() == 0) {
                gameData = new ArrayList<>();
                correctItems = new ArrayList<>();
                exceptionItems = new ArrayList<>();

                Random rand = new Random();
                // nextInt(3) returns 0 to 2, so between 3 and 5 exception rows are requested, next
                // to up to 3 rule rows.
                int exceptionsItems = rand.nextInt(3) + 3;

                // Takes up to 3 random TypeID 14 rows and up to exceptionsItems random TypeID 16
                // rows whose parents are TypeID 11 rows for this language and levelId, then
                // shuffles the union. If fewer rows exist, the lists are shorter.
                String raw = "Select * from (Select * from " +
                        "(Select MediaID, ParentMediaID, TypeID, InfoS1 From Media Where TypeID = 14 and ParentMediaID in " +
                        "(select MediaID from Media where LanguageID = " + AppPrefs.getLanguageId(activity) + " and TypeID = 11 and ParentMediaID = " + levelId + ") " +
                        "order by random() Limit 3) " +
                        "UNION All " +
                        "Select * from " +
                        "(Select MediaID, ParentMediaID, TypeID, InfoS1 From Media Where TypeID = 16 and ParentMediaID in " +
                        "(select MediaID from Media where  LanguageID = " + AppPrefs.getLanguageId(activity) + " and TypeID = 11 and ParentMediaID = " + levelId + ")" +
                        "order by random() Limit " + exceptionsItems + "))" +
                        " order by random()";

                Cursor cursor = AlphabetDatabase.getInstance(activity).rawQuery(raw);

                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            // Column order follows the SELECT: MediaID, ParentMediaID, TypeID,
                            // InfoS1.
                            AlphabetRuleItem item = new AlphabetRuleItem(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getString(3));
                            gameData.add(item);
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }

                // Plays the first item only on a fresh load; a restored game starts silently.
                if (gameData != null && gameData.size() > 0) {
                    playItem(gameData.get(0).mediaId, false);
                }
            }
        }

        ImageView soundBtn = rootView.findViewById(R.id.sound_btn);
        ImageView soundSlowBtn = rootView.findViewById(R.id.sound_slow_btn);
        TextViewCustom ruleText = rootView.findViewById(R.id.rule_txt);
        // Both speed buttons are hidden with INVISIBLE, so they still take up layout space.
        soundBtn.setVisibility(hideSoundButtons ? View.INVISIBLE : View.VISIBLE);
        soundSlowBtn.setVisibility(hideSoundButtons ? View.INVISIBLE : View.VISIBLE);
        ruleButton = rootView.findViewById(R.id.rule_btn);
        exceptionButton = rootView.findViewById(R.id.exception_btn);

        LinearLayout nextBtn = rootView.findViewById(R.id.skip_btn);
        ImageView hintBtn = rootView.findViewById(R.id.easy_hint_btn);

        ruleText.setText("/" + ruleName + "/");

        viewPager = rootView.findViewById(R.id.viewpager);
        viewPager.setAdapter(new GamePagerAdapter(activity, gameData));
        // Jumps to the saved position only when currentIndex is a valid adapter index; this skips
        // an empty list or a finished game.
        if (viewPager.getAdapter() != null && currentIndex < viewPager.getAdapter().getItemCount()) {
            viewPager.showPosition(currentIndex);
        }
        viewPager.setHasFixedSize(true);
        LinearLayoutManager alphabetLayout = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        viewPager.setLayoutManager(alphabetLayout);
        viewPager.suppressLayout(true);
        PagePositionListener pageListener = new PagePositionListener(this);
        // The pager's listener list may not exist yet, so it is created and attached before
        // PagePositionListener is added.
        ArrayList listeners = viewPager.onPageChangedListeners;
        if (listeners == null) {
            listeners = new ArrayList<>();
            viewPager.onPageChangedListeners = listeners;
        }
        listeners.add(pageListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        RecyclerView recyclerRules = rootView.findViewById(R.id.recycler_rules);
        recyclerRules.setLayoutManager(layoutManager);
        // Each RulesListAdapter gets the same list object that the add methods edit, so calling
        // notifyDataSetChanged after the edit shows the new front row.
        RulesListAdapter correctListAdapter = new RulesListAdapter(activity, correctItems, (byte) 3);
        recyclerRules.setAdapter(correctListAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        RecyclerView recyclerExceptions = rootView.findViewById(R.id.recycler_exceptions);
        recyclerExceptions.setLayoutManager(layoutManager1);
        RulesListAdapter exceptionListAdapter = new RulesListAdapter(activity, exceptionItems, (byte) 3);
        recyclerExceptions.setAdapter(exceptionListAdapter);

        // The tutorial starts one second later on the thread that created the Handler, after the
        // layout has had time to settle.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startTutorial();
            }
        }, 1000);

        // The rule button files the current item under correctItems and the exception button under
        // exceptionItems. The player's choice alone decides the list.
        new PressFadeTouchListener(ruleButton, true).setOnReleaseListener(new PressReleaseClickListener() {
            @Override
            public void onClick() {
                addToCorrectItems(ruleButton, correctListAdapter);
            }
        });

        new PressFadeTouchListener(exceptionButton, true).setOnReleaseListener(new PressReleaseClickListener() {
            @Override
            public void onClick() {
                addToExceptionItems(exceptionButton, exceptionListAdapter);
            }
        });

        new PressFadeTouchListener(hintBtn, true).setOnReleaseListener(new PressReleaseClickListener() {
            @Override
            public void onClick() {
                // The hint receives the exception adapter first and the rules adapter second.
                showHint(exceptionListAdapter, correctListAdapter);
            }
        });

        new PressFadeTouchListener(nextBtn, true).setOnReleaseListener(new PressReleaseClickListener() {
            @Override
            public void onClick() {
                skipItem();
            }
        });

        // The normal and slow buttons both call playCurrentRuleAudio, so they behave the same
        // here.
        soundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playCurrentRuleAudio();
            }
        });

        soundSlowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playCurrentRuleAudio();
            }
        });

        // Stops the trace started at the top of onViewCreated, so the measured span covers the
        // data loading and all view setup.
        myTrace.stop();

    }
}
