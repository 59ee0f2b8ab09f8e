/*
 * Runs one true-or-false round: the screen shows the current word with an article, and the player
 * answers whether that article is right. On a fresh start, onViewCreated loads the round's
 * wrong-word list, flips a coin to decide whether the shown article is the word's own, and if not,
 * draws a different prefix from the language's word table. On recreation these values come back
 * from the bundle written by onSaveInstanceState. The two answer buttons and the optional hint
 * button are then wired up. loadQuestion records the answer and plays the word's audio, then shows
 * feedback built with the audio's duration.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Random;

public class TrueOrFalseArticleFragment extends BaseFragment {

    public String article;
    public boolean isTrueAnswer;
    public ArrayList wrongWords;
    public int answerGame = 1;
    public Activity2 activity;

    public final void loadQuestion() {
        // The answer is recorded first; the duration of the word sound played next is passed into
        // AppPrefs.createFeedback.
        this.recordAnswer(this.gameName, this.levelId, this.currentWord.wordId, this.answerGame);
        // activityRef must still refer to a wpActivity here, or the cast or the call fails.
        long duration = ((wpActivity) this.activityRef.get()).playWordSound(this.courseId, this.currentWord.audioId, 500L, false).getDuration();
        this.showFeedback(AppPrefs.createFeedback(this.getContext(), duration, this.currentWord.word, this.answerGame));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_wp, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.getActivity());
        Bundle bundle = new Bundle();
        // Every resume logs a screen_view analytics event for this screen.
        bundle.putString("screen_name", "screen_words_true_false_article");
        analytics.logEvent("screen_view", bundle);
        // The delayed action is scheduled only once the fragment has a view.
        if (this.getView() != null) {
            Observers.runWhenVisible(this, new DelayedAction(this, (byte) 29));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The list is wrapped in SerializableList so it can be stored as a Serializable;
        // onViewCreated reads it back under the same key.
        bundle.putSerializable("listWrongWords", new SerializableList(this.wrongWords));
        bundle.putInt("AnswerGame", this.answerGame);
        bundle.putBoolean("isTrueAnswer", this.isTrueAnswer);
        bundle.putString("article", this.article);
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        // The trace covers all of view setup and stops only after the last call at the end of the
        // method.
        Trace performanceTracer = PerformanceTracer.startTrace("TrueOrFalseArticleFragment");
        super.onViewCreated(view, savedInstanceState);
        this.activity = (Activity2) this.getActivity();
        // On recreation the saved values are reused, so the round keeps the same article and truth
        // value instead of choosing new ones.
        if (savedInstanceState != null) {
            SerializableList serializable = (SerializableList) savedInstanceState.getSerializable("listWrongWords");
            if (serializable != null) {
                this.wrongWords = serializable.items;
            }
            // Bundle.getInt and getBoolean return 0 and false for missing keys, so a bundle
            // without these keys sets answerGame to 0.
            this.answerGame = savedInstanceState.getInt("AnswerGame");
            this.isTrueAnswer = savedInstanceState.getBoolean("isTrueAnswer");
            this.article = savedInstanceState.getString("article");
        } else {
            // Mode 11 takes the wrong-word ids from placement progress and mode 14 from game
            // progress. Every other mode queries by level, section, lesson, filter and the current
            // word's group and subgroup.
            if (this.gameMode == 11) {
                this.wrongWords = new WordRepository(this.getContext(), this.courseId, this.mainLanguageId, this.languageId).getWordsByIds(PlacementProgress.getInstance(this.activity).getWordIds(this.courseId, 1));
            } else if (this.gameMode == 14) {
                this.wrongWords = new WordRepository(this.getContext(), this.courseId, this.mainLanguageId, this.languageId).getWordsByIds(GameProgress.getInstance(this.activity).getWordIds());
            } else {
                this.wrongWords = new WordRepository(this.getContext(), this.courseId, this.mainLanguageId, this.languageId).getWords(this.levelId, this.sectionId, this.lessonId, this.gameMode, this.wordFilter, this.currentWord.wordId, this.currentWord.groupId, this.currentWord.subgroupId, 1);
            }
            // A fair coin decides whether the shown article is the word's own.
            this.isTrueAnswer = (new Random()).nextBoolean();
            if (this.isTrueAnswer) {
                // # marks where the word goes; it is replaced with the word when the title is set.
                this.article = this.currentWord.article + "#";
            } else {
                // Picks a random different article prefix of the same language as the wrong option
                Context context = this.getContext();
                String prefix = this.currentWord.article;
                WordDatabase database = DatabaseProvider.getDatabase(context);
                String tableName = "Words_" + this.languageId;
                database.attachLanguage(context, tableName);
                // Selects one random non-empty prefix from the attached language table that does
                // not start with the current article; single quotes in the article are doubled for
                // the LIKE literal.
                Cursor cursor = database.query("Select Prefix from " + tableName + ".WordTranslations where LanguageID = " + this.languageId
                        + " and length(Prefix) > 0 and Prefix not Like '" + (prefix == null ? null : prefix.replace("'", "''"))
                        + "%' order by random() limit 1");
                // If the cursor is null or has no rows, result keeps its initial value, so the
                // title shows the word without a drawn prefix.
                String result = "";
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        result = cursor.getString(0);
                    }
                    // The cursor is closed whenever it is non-null, whether or not a row was read.
                    cursor.close();
                }
                this.article = result + "#";
            }
        }

        ImageViewer imageViewer = (ImageViewer) view.findViewById(R.id.imageView);
        final TextViewCustom title = (TextViewCustom) view.findViewById(R.id.title_image);
        final TextViewCustom buttonOneText = (TextViewCustom) view.findViewById(R.id.textButtonOne);
        final TextViewCustom buttonTwoText = (TextViewCustom) view.findViewById(R.id.textButtonTwo);
        final ImageView hintButton = (ImageView) view.findViewById(R.id.hint_btn);
        hintButton.setBackground(this.activity.getDrawable(2131231357));
        // imageDelayMode 1 passes 500 as the last argument; any other mode passes 0.
        imageViewer.loadImage(this.gameMode != 10, this.courseId, this.levelId, this.currentWord.imageId, this.currentWord.imageDelayMode == 1 ? 500L : 0L);
        title.setText(this.article.replace("#", this.currentWord.word));
        final LinearLayout buttonOne = (LinearLayout) view.findViewById(R.id.buttonOne);
        final LinearLayout buttonTwo = (LinearLayout) view.findViewById(R.id.buttonTwo);
        buttonOneText.setText(this.getResources().getString(R.string.wo_tf_t));
        buttonTwoText.setText(this.getResources().getString(R.string.wo_tf_f));
        // When answerGame is 0, the button holding the wrong choice gets the other background:
        // button one when the article is false, button two when it is true.
        buttonOne.setBackground(this.activity.getDrawable(this.answerGame == 0 && !this.isTrueAnswer ? 2131230930 : 2131230928));
        buttonTwo.setBackground(this.activity.getDrawable(this.answerGame == 0 && this.isTrueAnswer ? 2131230930 : 2131230928));
        (new PressFadeTouchListener(buttonOne, true)).setOnReleaseListener(new ClickAction((byte) 12, this, buttonOne, this.isTrueAnswer));
        (new PressFadeTouchListener(buttonTwo, true)).setOnReleaseListener(new ClickAction((byte) 12, this, buttonTwo, !this.isTrueAnswer));
        // Course 2 uses hint value 208 and every other course uses 302; the value goes to the hint
        // button's GestureListener.
        final int hintWord = this.courseId == 2 ? 208 : 302;
        // Modes 11 and 14 hide the hint button entirely; visibility 8 is View.GONE.
        if (this.gameMode != 11 && this.gameMode != 14) {
            (new PressFadeTouchListener(hintButton, true)).setOnReleaseListener(new GestureListener(this, hintWord, buttonOne, buttonTwo));
        } else {
            hintButton.setVisibility(8);
        }

        // The button matching the truth value is registered as the correct one: button one for a
        // true article, button two for a false one.
        this.setCorrectAnswer(!this.isTrueAnswer ? buttonTwo : buttonOne, title, -1, true);
        performanceTracer.stop();
    }
}
