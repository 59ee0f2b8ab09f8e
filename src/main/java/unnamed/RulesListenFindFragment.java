/*
 * Runs a listen-and-find round over up to ten word chips. On a fresh start it fills two lists with
 * the same words and shuffles each one separately: gameWords sets the chip order and soundWordIds
 * sets the order in which words are current. The words come first from topic media rows in the
 * local database, then from the available words. Both lists are written to the saved state and
 * read back on recreation, where they take the place of a fresh build. The chips sit in a chips
 * layout, and focusCurrentItem and resetRound set or clear the highlight on attached chips.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;

public class RulesListenFindFragment extends BaseGameFragment {

    public Activity2 activity;
    public RecyclerView recyclerView;
    public View rootView;
    public TextViewCustom indexLabel;
    /**
     * Words shown as chips, in display order; the adapter is given this list.
     */
    public ArrayList<GameWord> gameWords = new ArrayList<>();
    /**
     * The same words as gameWords in an independently shuffled order; currentWordIndex points into
     * this list.
     */
    public ArrayList<SoundWordId> soundWordIds = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alphabet_rules_listen_find, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(FirebaseAnalytics.Param.SCREEN_NAME, "screen_alpha_rules_listen_find", FirebaseAnalytics.getInstance(getActivity()), FirebaseAnalytics.Event.SCREEN_VIEW);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The keys written here must match the ones read back in onViewCreated.
        SerializableList savedWords = new SerializableList(gameWords);
        outState.putSerializable("ListGameWords", savedWords);

        SoundWordIdList savedSoundIds = new SoundWordIdList();
        savedSoundIds.items = soundWordIds;
        outState.putSerializable("ListSoundWordID", savedSoundIds);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The trace starts before super, so all of the view setup, including the database query,
        // is timed until stop at the end.
        Trace rulesListenFindTrace = PerformanceTracer.startTrace("RulesListenFind");
        super.onViewCreated(view, savedInstanceState);

        activity = (Activity2) getActivity();
        rootView = view;

        // On recreation the saved lists replace the empty defaults; a key that is missing leaves
        // that list empty.
        if (savedInstanceState != null) {
            SerializableList serializableListBC = (SerializableList) savedInstanceState.getSerializable("ListGameWords");
            if (serializableListBC != null) {
                gameWords = serializableListBC.items;
            }

            SoundWordIdList serializableListBC1 = (SoundWordIdList) savedInstanceState.getSerializable("ListSoundWordID");
            if (serializableListBC1 != null) {
                soundWordIds = serializableListBC1.items;
            }
        } else {
            // start counts the words taken so far, and max caps the round at 10.
            int start = 0;
            int max = 10;
            currentWordIndex = 0;

            if (topicWords != null && !topicWords.isEmpty()) {
                String strInTopic = "";
                // Joins the topic ids with commas for the IN clause; ids 4, 7 and 9 give "4, 7,
                // 9".
                for (int i = 0; i < topicWords.size(); i++) {
                    strInTopic = new StringBuilder(strInTopic).append(topicWords.get(i).id).toString();
                    if (i < topicWords.size() - 1) {
                        strInTopic += ", ";
                    }
                }

                // Only rows with TypeID 14 for the current language whose MediaID is a topic id
                // are read; each becomes a chip and a sound entry with sound index 0.
                String SQL = "Select MediaID, InfoS1 FROM Media WHERE TypeID = 14 AND LanguageID = " + AppPrefs.getLanguageId(activity) + " AND  MediaID in(" + strInTopic + ")";
                Cursor c = AlphabetDatabase.getInstance(activity).query(SQL);
                if (start < max && c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        while (!c.isAfterLast()) {
                            // Reading stops at the tenth word even when the cursor has more rows.
                            if (start < max) {
                                gameWords.add(new GameWord(c.getInt(0), c.getString(1), true));
                                soundWordIds.add(new SoundWordId(c.getInt(0), 0));
                                start++;
                            } else {
                                break;
                            }
                            c.moveToNext();
                        }
                    }

                    c.close();
                }
            }

            // Tops the round up from availableWords, skipping any id already taken: 3 topic words
            // leave room for 7 more, and a word whose id matches a topic word is passed over.
            if (start < max) {
                for (int i = 0; i < availableWords.size(); i++) {
                    int wordId = availableWords.get(i).id;
                    boolean usedIn = false;

                    if (gameWords != null && gameWords.size() > 0) {
                        for (GameWord word : gameWords) {
                            if (word.id == wordId) {
                                usedIn = true;
                                break;
                            }
                        }
                    }

                    if (!usedIn) {
                        if (start < max) {
                            start++;
                            gameWords.add(new GameWord(availableWords.get(i).id, availableWords.get(i).text, true));
                            soundWordIds.add(new SoundWordId(availableWords.get(i).id, availableWords.get(i).soundIndex));
                        } else {
                            break;
                        }
                    }
                }
            }

            // The lists are shuffled separately, so a chip's position and the sound order are
            // independent.
            Collections.shuffle(soundWordIds);
            Collections.shuffle(gameWords);

            // At least one word must have been found, because soundWordIds.get(0) needs a first
            // entry.
            wordCount = soundWordIds.size();
            int currWordID = soundWordIds.get(0).id;
            selectWord(currWordID, false);
        }

        ImageView soundBtnEasyHint = rootView.findViewById(R.id.easy_hint_btn);
        ImageView soundBtn = rootView.findViewById(R.id.sound_btn);
        ImageView soundSlowBtn = rootView.findViewById(R.id.sound_slow_btn);

        indexLabel = rootView.findViewById(R.id.index_l);
        String text = Integer.toString(wordCount);
        indexLabel.setText(text);

        recyclerView = rootView.findViewById(R.id.grid_list);
        // The adapter gets the gameWords list, so the chips appear in the shuffled list order.
        WordAdapter adapter = new WordAdapter(activity, gameWords, (byte) 1);
        recyclerView.setAdapter(adapter);

        LayoutManagerBuilder builder = ChipsLayoutManager.S0(activity);
        builder.childGravity = 17;
        ChipsLayoutManager builderManager = (ChipsLayoutManager) builder.manager;
        builderManager.v = true;
        builderManager.u = new GravityResolver((byte) 18);
        builder.nextStage();
        builderManager.z = 6;
        ((ChipsLayoutManager) builder.targetManager).A = true;
        ChipsLayoutManager layoutManager;
        layoutManager = builder.build();

        recyclerView.setLayoutManager(layoutManager);

        // The no-argument Handler binds to the calling thread's looper, so the task runs on this
        // thread 100 ms later.
        new Handler().postDelayed(new TaskRunnable(this, (byte) 25), 100);
        adapter.clickListener = new MultiActionHandler(this, (byte) 4);

        // Each of the three buttons gets its own touch listener with a release handler that holds
        // this fragment.
        PressFadeTouchListener listener1 = new PressFadeTouchListener(soundBtnEasyHint, true);
        listener1.setOnReleaseListener(new MultiActionHandler2(this, (byte) 10));

        PressFadeTouchListener listener2 = new PressFadeTouchListener(soundBtn, true);
        listener2.setOnReleaseListener(new MobileDataDialogListener(this, (byte) 4));

        PressFadeTouchListener listener3 = new PressFadeTouchListener(soundSlowBtn, true);
        listener3.setOnReleaseListener(new LevelStateHandler(this, (byte) 2));

        rulesListenFindTrace.stop();
    }

    /**
     * Finds the chip whose id equals the current word's id and highlights the attached child at
     * the same position; current id 42 found at gameWords index 3 highlights child 3. This relies
     * on child positions matching list positions. A match beyond the attached children, or a
     * currentWordIndex past the end, highlights nothing, and only the first match is highlighted.
     */
    public final void focusCurrentItem() {
        if (recyclerView != null) {
            for (int i = 0; i < gameWords.size(); i++) {
                if (currentWordIndex < soundWordIds.size() && gameWords.get(i).id == soundWordIds.get(currentWordIndex).id) {
                    if (i < recyclerView.getChildCount()) {
                        RecyclerView.ViewHolder holder =
                                recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                        if (holder != null) {
                            highlightItem(holder.itemView, true);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The sound to find is heard again (the slow sound button): no chip stays highlighted from
     * an earlier answer.
     */
    public final void resetRound() {
        if (recyclerView != null) {
            // Only the children currently attached to the RecyclerView are cleared.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                highlightItem(recyclerView.getChildAt(i), false);
            }
        }
    }
}
