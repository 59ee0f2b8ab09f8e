/*
 * Shows a four-option image quiz for the current word and grades each pick. onViewCreated either
 * restores the wrong words, options, answer state and marked positions that onSaveInstanceState
 * stored, or loads three wrong words, adds the current word and shuffles them into gameData. It
 * then binds each option to the views whose ids are looked up by name from a prefix and the
 * option's index. An AnswerEvent reveals the answer through onImageClick, which grades a pick and
 * uses answerState (1 until a miss or a reveal) to decide the saved value. When text is hidden,
 * playAnimationSequence plays the option images' animations in turn.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.FragmentActivity;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.ThreadMode;

public class FindImageFragment extends BaseFragment {
    public View rootView;
    public FragmentActivity activity;
    /**
     * These are the distractor words. Only the first three are used, and only when more than two
     * were loaded.
     */
    public ArrayList<WrongWord> wrongWords;
    /**
     * Options in display order. Index i here addresses the views built from index i, so reordering
     * the list after binding would detach items from their views.
     */
    public ArrayList<GameItem> gameData;
    /**
     * Starts at 1 and is set to 0 by a wrong pick or by an AnswerEvent reveal. This is the value
     * passed to saveAnswer.
     */
    public int answerState = 1;
    public boolean textHidden = false;
    /**
     * Counts the options playAnimationSequence skipped because they had no animation. The sequence
     * stops once this reaches 4.
     */
    public int retryCount = 0;
    /**
     * Option positions in this list get no touch listener when the views are bound.
     */
    public ArrayList<Integer> markedPositions;


    /**
     * Read by playAnimationSequence so that a delayed step stops once the view is gone.
     */
    public boolean destroyed;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_find_image, container, false);

        // The layout is mirrored when the chosen language reads right to left.
        if (AppPrefs.isRtlLanguage(getActivity(), AppPrefs.getLanguageId(getActivity())))
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        return view;
    }

    @Override
    public final void onDestroyView() {
        destroyed = true;
        // The activity and root view are dropped so they are not held past the view's lifetime.
        activity = null;
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Logs a screen view on every resume, not only on the first display.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_words_find_image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        if (getView() != null) {
            // FindImageTask is handed to Observers.runWhenVisible and is only scheduled when a
            // view exists.
            Observers.runWhenVisible(this, new FindImageTask(this, (byte) 0));
        }


    }


    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read back in onViewCreated. The lists are wrapped in
        // serializable holder objects.
        outState.putSerializable("listWrongWords", new WrongWordList(wrongWords));
        outState.putSerializable("listGameData", new GameItemList(gameData));
        outState.putInt("AnswerGame", answerState);
        outState.putIntegerArrayList("markedPosition", markedPositions);
    }

    @Override
    public final void onViewCreated(View view, final Bundle savedInstanceState) {
        // The trace spans all of the setup below and is stopped on the last line of the method.
        Trace mTrace = PerformanceTracer.startTrace("FindImageFragment");
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        rootView = view;
        textHidden = AppPrefs.isTextHidden(activity);

        // On the restore path, loading and shuffling are skipped, so the options keep their
        // earlier positions after the fragment is recreated.
        if (savedInstanceState != null) {
            WrongWordList savedWrongWords = (WrongWordList) savedInstanceState.getSerializable("listWrongWords");
            if (savedWrongWords != null)
                wrongWords = savedWrongWords.items;

            GameItemList savedGameData = (GameItemList) savedInstanceState.getSerializable("listGameData");
            if (savedGameData != null)
                gameData = savedGameData.items;

            // Bundle.getInt returns 0 when the key is absent.
            answerState = savedInstanceState.getInt("AnswerGame");

            if (savedInstanceState.containsKey("markedPosition"))
                markedPositions = savedInstanceState.getIntegerArrayList("markedPosition");
        } else {
            // Game types 11 and 14 take word ids from placement or game progress. Every other type
            // asks the loader for three wrong words, using the current word's level, topic,
            // subtopic and category ids.
            switch (gameType) {
                case 11:
                    WrongWordsLoader finPLevel = new WrongWordsLoader(getContext(), courseId, sourceLanguage, targetLanguage);
                    PlacementProgress placementProgress = PlacementProgress.getInstance(activity);
                    wrongWords = finPLevel.loadWords(placementProgress.getWordIds(courseId, 3));
                    break;
                case 14:
                    WrongWordsLoader goldFin = new WrongWordsLoader(getContext(), courseId, sourceLanguage, targetLanguage);
                    GameProgress gameProgress = GameProgress.getInstance(activity);
                    wrongWords = goldFin.loadWords(gameProgress.getWordIds());
                    break;
                default:
                    WrongWordsLoader fin = new WrongWordsLoader(getContext(), courseId, sourceLanguage, targetLanguage);
                    wrongWords = fin.loadWrongWords(levelId, topicId, subtopicId, gameType, categoryName, currentWord.wordId, currentWord.categoryId, currentWord.subcategoryId, 3);
                    break;
            }

            gameData = new ArrayList<>();
            // The correct option is added first. The shuffle below decides where it ends up.
            gameData.add(new GameItem(currentWord.wordId, currentWord.mediaId, AppPrefs.formatWordText(currentWord.text, currentWord.textType, currentWord.extraText), AppPrefs.getSecondaryText(currentWord), currentWord.transliteration));

            // With fewer than three wrong words, gameData holds one item, so the size check below
            // skips all option binding.
            if (wrongWords != null && wrongWords.size() > 2) {
                for (int i = 0; i < 3; i++) {
                    int id = wrongWords.get(i).id;
                    gameData.add(new GameItem(id, wrongWords.get(i).mediaId, AppPrefs.getWordText(courseId, activity, id), AppPrefs.loadSecondaryText(courseId, activity, id), wrongWords.get(i).transliteration));
                }
            }

            // After the shuffle, the correct option is found by comparing ids, never by position.
            Collections.shuffle(gameData);
            markedPositions = new ArrayList<Integer>();
        }

        // Binding needs exactly four options, which are addressed by indices 0 to 3.
        if (gameData != null && gameData.size() == 4) {
            ImageView hintButton = (ImageView) view.findViewById(R.id.hint_btn);
            for (int i = 0; i < gameData.size(); i++) {
                TextViewCustom t = view.findViewById(this.getResources().getIdentifier(IndexListBuilder.withIndex(i, "text_"), "id", activity.getPackageName()));
                if (userSettings.transliterationMode == 1 && currentWord.transliteration != null) {
                    // In transliteration mode 1, displayText is followed by text in parentheses,
                    // coloured with the accent colour.
                    t.setText(Html.fromHtml(gameData.get(i).displayText + "<font color=" + AppPrefs.getAccentColor(getContext()) + ">" + "   " + "(" + gameData.get(i).text + ") " + "</font>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    t.setText(gameData.get(i).text);

                }
                // INVISIBLE keeps the text's layout space while hiding it.
                t.setVisibility(textHidden ? View.INVISIBLE : View.VISIBLE);

                ImageViewer image = view.findViewById(this.getResources().getIdentifier(IndexListBuilder.withIndex(i, "image_"), "id", activity.getPackageName()));
                // An option already marked not clickable (a wrong pick carried through saved
                // state) is shown in state 4 again. A media id is passed only when text is hidden;
                // otherwise -1 is passed.
                if (!gameData.get(i).clickable) {
                    image.setup(courseId, levelId, textHidden ? gameData.get(i).mediaId : -1, gameType != 10, true);
                    image.setState(202, 4, textHidden ? gameData.get(i).mediaId : -1, 500L);
                } else {
                    image.setup(courseId, levelId, textHidden ? gameData.get(i).mediaId : -1, gameType != 10, true);
                }

                if (gameData.get(i).id == currentWord.wordId) {
                    // Tags the correct option's image so it can be found by this tag.
                    image.setTag("test_correct_choose");
                }


                boolean currentPosition = false;
                // A null list, for example from a bundle without the key, is replaced by an empty
                // one, so nothing counts as marked.
                if (markedPositions == null) {
                    markedPositions = new ArrayList<>();
                } else {
                    currentPosition = markedPositions.contains(i);
                }

                if (!currentPosition) {
                    PressFadeTouchListener pressFadeTouchListener = new PressFadeTouchListener(image, true);
                    pressFadeTouchListener.setOnReleaseListener(new FindImageClickListener(this, i, image));
                }

                // The hint button is wired to the correct option's index. For types 11 and 14 it
                // is hidden instead.
                if (currentWord.wordId == gameData.get(i).id) {
                    if (gameType != 11 && gameType != 14) {
                        PressFadeTouchListener pressFadeTouchListener = new PressFadeTouchListener(hintButton, true);
                        pressFadeTouchListener.setOnReleaseListener(new FindImageClickListener(this, image, i));
                    } else {
                        hintButton.setVisibility(View.GONE);
                    }
                }

            }

            TextViewCustom tTitle = (TextViewCustom) view.findViewById(R.id.title_image);
            tTitle.setText(AppPrefs.getTitleText(currentWord));


            if (getResources().getBoolean(R.bool.full_screen_app) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In full-screen landscape, a global layout listener is added to image_1.
                ImageViewer firstImage = view.findViewById(this.getResources().getIdentifier("image_1", "id", activity.getPackageName()));


                ViewTreeObserver observer = firstImage.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new OptionLayoutDisplayListener(firstImage, view, (byte) 4));

            }

        }


        // For types other than 11 and 14, the title is shown with the first option that
        // isCorrectAnswer accepts.
        if (gameType != 11 && gameType != 14) {
            TextViewCustom tTitle = (TextViewCustom) view.findViewById(R.id.title_image);
            for (int i = 0; i < gameData.size(); i++) {
                if (isCorrectAnswer(currentWord.wordId, activity, gameData.get(i).id)) {
                    ImageViewer imageViewer = view.findViewById(this.getResources().getIdentifier(IndexListBuilder.withIndex(i, "image_"), "id", activity.getPackageName()));
                    showWordTitle(imageViewer, tTitle, -1, true);
                    break;
                }
            }
        }


        // With text hidden, animations start from the first option.
        if (textHidden)
            playAnimationSequence(rootView, 0);

        Logger3.getInstance().log("onCtreate", "onCreate-GameFragment");
        mTrace.stop();
    }

    @AppBusSubscriber(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AnswerEvent event) {
        // Clearing answerEnabled below makes a second event, or an event after grading, return
        // here.
        if (event == null || !answerEnabled)
            return;

        // Set before the click so that the revealed answer is saved as 0.
        answerState = 0;
        answerEnabled = false;

        for (int i = 0; i < gameData.size(); i++) {
            if (gameData.get(i).id == currentWord.wordId) {
                ImageViewer imageViewer = rootView.findViewById(this.getResources().getIdentifier(IndexListBuilder.withIndex(i, "image_"), "id", activity.getPackageName()));
                if (imageViewer != null) {
                    onImageClick(imageViewer, i);
                }
                // Stops at the first option whose id matches the current word.
                return;
            }
        }

    }


    public final void onImageClick(ImageViewer imageView, int currentPosition) {
        Logger3.getInstance().log("grnje", "isClickable");
        // Only clickable options are graded. A wrong pick clears clickable, so tapping it again
        // does nothing.
        if (imageView != null && gameData.get(currentPosition).clickable) {
            Logger3.getInstance().log("grnje", "getState");
            boolean correct = isCorrectAnswer(currentWord.wordId, activity, gameData.get(currentPosition).id);

            if (correct) {
                imageView.setState(202, 3, -1, 500L);
                // The score is 1 when answerState is 0, and answerState otherwise. After a miss, 1
                // is passed here while 0 is still what gets saved below.
                setAnswerScore(answerState == 0 ? 1 : answerState);
                ((wpActivity) activityRef.get()).onAnswerChecked(1);
                // The ViewSwitcher with the same index gets its next view set to the correct
                // word's media. When text is shown, it switches to that view after 350 ms.
                ViewSwitcher viewSwitcher = (ViewSwitcher) rootView.findViewById(this.getResources().getIdentifier(IndexListBuilder.withIndex(currentPosition, "view_switch_"), "id", activity.getPackageName()));
                ImageViewer rightView = (ImageViewer) viewSwitcher.getNextView();
                rightView.setState(202, 1, !textHidden ? currentWord.mediaId : -1, 0L);
                if (!textHidden) {
                    Handler handler1 = new Handler();
                    handler1.postDelayed(new ViewSwitchTask(viewSwitcher, (byte) 29), 350L);
                }

            } else {
                answerState = 0;

                if (gameData.get(currentPosition).clickable) {
                    imageView.setState(202, 4, textHidden ? gameData.get(currentPosition).mediaId : -1, 500L);
                    gameData.get(currentPosition).clickable = false;
                }
                ((wpActivity) activityRef.get()).onAnswerChecked(0);
            }

            // The same check runs again. A correct pick closes answering, saves answerState and
            // shows a result built from the statistic's duration.
            if (isCorrectAnswer(currentWord.wordId, activity, gameData.get(currentPosition).id)) {
                answerEnabled = false;
                saveAnswer(resultKey, levelId, currentWord.wordId, answerState);
                GameStatistic result = ((wpActivity) activityRef.get()).getStatistic(courseId, currentWord.wordType, 500L, false);
                showResult(AppPrefs.createResult(activity, result.getDuration(), null, answerState));
            } else {
                answerState = 0;
            }
        }
    }

    /**
     * Plays the animation of the option at currentPosition, or moves to the next option when there
     * is none. The search wraps from index 3 back to 0.
     */
    public final void playAnimationSequence(final View rootView, int currentPosition) {

        int animationDuration = currentWord.duration;

        gameData.size();

        Logger3.getInstance().log("jrbekvre", currentWord.duration + " " +
                destroyed + " " + gameData.size() +
                " " + currentPosition + " " + retryCount);


        // Runs only while the view exists, there are four options and fewer than four options have
        // been skipped.
        if (!destroyed && gameData != null && gameData.size() == 4 && (retryCount < 4)) {

            final ImageViewer image = rootView.findViewById(this.getResources().getIdentifier(IndexListBuilder.withIndex(currentPosition, "image_"), "id", packageName));
            if (image != null) {
                if (image.getAnimationDrawable() != null)
                    animationDuration = AppPrefs.getTotalDuration(image.getAnimationDrawable()) * 3;
                else
                    animationDuration = 0;

                if (animationDuration > 0) {
                    image.getAnimationDrawable().start();
                    final int runner = currentPosition;

                    Handler handler = new Handler();
                    handler.postDelayed(new FindImageAnimationStep(this, runner, animationDuration, image, rootView, (byte) 0), animationDuration);

                } else {
                    // If no option has an animation, four calls starting at 0 visit 0, 1, 2 and 3.
                    // retryCount then reaches 4, which ends the recursion.
                    retryCount++;
                    int nextIndex = currentPosition + 1;
                    if (nextIndex >= gameData.size())
                        nextIndex = 0;

                    playAnimationSequence(rootView, nextIndex);
                }

            }

        }


    }


}
