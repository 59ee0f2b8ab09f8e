/*
 * Shows one pronunciation rule page and lets the user practise saying its word. The page displays
 * the example word with its phonetic and phoneme text, a short and a long rule text, icons placed
 * over chosen character ranges, and a list of words the user has spoken. onViewCreated reads the
 * rule from the fragment arguments, restores the spoken list and flags from saved state, builds
 * the views and wires the button listeners. The recognizer callbacks onReady, onResult, onStopped
 * and onFailed then drive the mic state through setMicState and stopSpeech. Pages coordinate
 * through EventBus RuleEvents, which are received only between onStart and onStop.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.fragments.appGames.alphabet_games.utils.BeginRule;
import com.norvotix.fragments.appGames.alphabet_games.utils.EndRule;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.speechMicView;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RulesLearnWordsFragment extends BaseFragment2 implements SpeechResultListener {
    /**
     * Rule passed in under "RulesLearnObject"; onViewCreated copies its fields into the fields
     * below, and the rest of the class reads those copies.
     */
    public LearningDetail rulesData;
    public RulesActivity rulesActivity;
    /**
     * Starts empty so that onResult can trim and compare it even when no rule object was supplied.
     */
    public String targetWord = "";
    /**
     * Empty by default; onViewCreated hides the translation view while it is still empty.
     */
    public String translationText = "";
    public String phonemeText = "";
    public String exampleText;
    public String phoneticText;
    /**
     * wordPron is true once the word has been played during the current visible spell. It is saved
     * with the instance state, so a recreated page does not play the word again.
     */
    public boolean menuVisible, wordPron;
    /**
     * Position taken from the rule object and compared with RuleEvent.position to decide which
     * page reacts. The "Position" argument is a separate value used only for view tags.
     */
    public int rulePosition;
    public int ruleId = 0;
    public PronunciationHint pronunciationHint;
    public AudioInfo ruleInfo;
    public String longRuleHtml;
    public SpeechListener speechHelper;
    /**
     * True while the spoken-word list should be visible. onResult sets it, onReady clears it, and
     * it is saved across recreation.
     */
    public boolean speakListActive;
    /**
     * Raw list of SpokenWord entries shared with wordsAdapter; changes to it appear on screen
     * after notifyDataSetChanged.
     */
    public ArrayList spokenWords;
    /**
     * Set the first time the offline dialog is shown, so later offline start requests skip the
     * dialog while the flag stays true.
     */
    public boolean internetDialogShown;
    public ViewGroup speakListContainer;
    public WordsAdapter wordsAdapter;
    public View rootView;
    /**
     * Set in onDestroyView; the speech callbacks check it because they can arrive after the view
     * is gone.
     */
    public boolean viewDestroyed;
    public LinearLayout buttonsContainer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alphabet_rules_examples_fragment, container, false);
    }

    @Override
    public final void onDestroyView() {
        // Set before calling super, so any callback that checks it during or after teardown skips
        // its view work.
        viewDestroyed = true;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RuleEvent event) {
        int eventPosition = event.position;
        // Dispatches on event.type. Type 1 starts recognition and type 2 stops it, in both cases
        // only on the page whose rulePosition matches. Type 3 is handled by every other page and
        // copies the rule-text mode. Other types are ignored.
        switch (event.type) {
            case 1:
                if (eventPosition == rulePosition) {
                    startSpeech(getContext());
                }
                break;
            case 2:
                if (eventPosition == rulePosition) {
                    stopSpeech(getContext());
                }
                break;
            case 3:
                // Skips the page that sent the event, and skips pages whose view has not been
                // created yet.
                if (eventPosition != rulePosition && rootView != null) {
                    RelativeLayout special_rel_container = rootView.findViewById(R.id.special_rel_container);
                    TextViewCustom longRuleTxt = rootView.findViewById(R.id.longRuleTxt);
                    TextViewCustom shortRuleTxt = rootView.findViewById(R.id.shortRuleTxt);
                    LinearLayout button_tutorial = rootView.findViewById(R.id.button_tutorial);
                    if (special_rel_container != null && longRuleTxt != null && shortRuleTxt != null && button_tutorial != null) {
                        // When hidden is set, only the long rule is shown, and the short rule, its
                        // icon container and the tutorial button are hidden; otherwise the
                        // reverse. These are the same two layouts onViewCreated chooses between
                        // from the "show_rule_exp" preference.
                        if (event.hidden) {
                            special_rel_container.setVisibility(View.INVISIBLE);
                            longRuleTxt.setVisibility(View.VISIBLE);
                            shortRuleTxt.setVisibility(View.INVISIBLE);
                            button_tutorial.setVisibility(View.INVISIBLE);
                        } else {
                            special_rel_container.setVisibility(View.VISIBLE);
                            longRuleTxt.setVisibility(View.INVISIBLE);
                            shortRuleTxt.setVisibility(View.VISIBLE);
                            button_tutorial.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        // The trace starts before any other work and stops at the very end, including when there
        // are no arguments, so it times the whole view setup.
        Trace myTrace = PerformanceTracer.startTrace("RulesLearnWords");

        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        speechHelper = new SpeechListener();
        // Maps the app's numeric language ids to a BCP 47 tag and a voiceSupported flag. The tag
        // becomes the recognizer language, and the flag decides below whether the mic button is
        // offered.
        SparseArray<LocaleInfo> langInfo = new SparseArray<>();
        langInfo.append(80, new LocaleInfo("en-US", true));
        langInfo.append(16, new LocaleInfo("en-GB", true));
        langInfo.append(1, new LocaleInfo("af-ZA", true));
        langInfo.append(2, new LocaleInfo("sq-AL", false));
        langInfo.append(66, new LocaleInfo("am-ET", false));
        langInfo.append(3, new LocaleInfo("ar-SA", true));
        langInfo.append(4, new LocaleInfo("az-Latn-AZ", false));
        langInfo.append(7, new LocaleInfo("be-Cyrl-BY", false));
        langInfo.append(6, new LocaleInfo("bn-BD", false));
        langInfo.append(67, new LocaleInfo("bs-Latn-BA", false));
        langInfo.append(65, new LocaleInfo("pt-BR", true));
        langInfo.append(8, new LocaleInfo("bg-BG", true));
        langInfo.append(11, new LocaleInfo("zh-Hant-TW", true));
        langInfo.append(9, new LocaleInfo("ca-ES", true));
        langInfo.append(10, new LocaleInfo("zh-Hans-CN", true));
        langInfo.append(12, new LocaleInfo("hr-HR", true));
        langInfo.append(13, new LocaleInfo("cs-CZ", true));
        langInfo.append(14, new LocaleInfo("da-DK", true));
        langInfo.append(15, new LocaleInfo("nl-NL", true));
        langInfo.append(17, new LocaleInfo("eo", false));
        langInfo.append(18, new LocaleInfo("et-EE", false));
        langInfo.append(19, new LocaleInfo("tl-PH", true));
        langInfo.append(20, new LocaleInfo("fi-FI", true));
        langInfo.append(21, new LocaleInfo("fr-FR", true));
        langInfo.append(23, new LocaleInfo("ka-GE", false));
        langInfo.append(24, new LocaleInfo("de-DE", true));
        langInfo.append(25, new LocaleInfo("el-GR", true));
        langInfo.append(28, new LocaleInfo("he-IL", true));
        langInfo.append(29, new LocaleInfo("hi-IN", true));
        langInfo.append(30, new LocaleInfo("hu-HU", true));
        langInfo.append(31, new LocaleInfo("is-IS", true));
        langInfo.append(70, new LocaleInfo("ig-NG", false));
        langInfo.append(32, new LocaleInfo("id-ID", true));
        langInfo.append(33, new LocaleInfo("ga-IE", false));
        langInfo.append(34, new LocaleInfo("it-IT", true));
        langInfo.append(35, new LocaleInfo("ja-JP", true));
        langInfo.append(74, new LocaleInfo("jv-Latn-ID", false));
        langInfo.append(71, new LocaleInfo("kk-Cyrl-KZ", false));
        langInfo.append(75, new LocaleInfo("km-KH", false));
        langInfo.append(37, new LocaleInfo("ko-KR", true));
        langInfo.append(76, new LocaleInfo("es-419", true));
        langInfo.append(39, new LocaleInfo("lv-LV", false));
        langInfo.append(40, new LocaleInfo("lt-LT", true));
        langInfo.append(41, new LocaleInfo("mk-MK", false));
        langInfo.append(42, new LocaleInfo("ms-MY", true));
        langInfo.append(77, new LocaleInfo("es-MX", true));
        langInfo.append(69, new LocaleInfo("mn-MN", false));
        langInfo.append(72, new LocaleInfo("ne-NP", false));
        langInfo.append(44, new LocaleInfo("nb-NO", true));
        langInfo.append(45, new LocaleInfo("fa-IR", true));
        langInfo.append(46, new LocaleInfo("pl-PL", true));
        langInfo.append(47, new LocaleInfo("pt-PT", true));
        langInfo.append(48, new LocaleInfo("ro-RO", true));
        langInfo.append(49, new LocaleInfo("ru-RU", true));
        langInfo.append(81, new LocaleInfo("sr-Cyrl-RS", true));
        langInfo.append(51, new LocaleInfo("sk-SK", true));
        langInfo.append(52, new LocaleInfo("sl-SI", true));
        langInfo.append(53, new LocaleInfo("es-ES", true));
        langInfo.append(54, new LocaleInfo("sw-KE", false));
        langInfo.append(55, new LocaleInfo("sv-SE", true));
        langInfo.append(58, new LocaleInfo("th-TH", true));
        langInfo.append(59, new LocaleInfo("tr-TR", true));
        langInfo.append(60, new LocaleInfo("uk-UA", true));
        langInfo.append(61, new LocaleInfo("ur-PK", false));
        langInfo.append(62, new LocaleInfo("vi-VN", true));
        langInfo.append(78, new LocaleInfo("yo-NG", false));
        langInfo.append(79, new LocaleInfo("zu-ZA", true));
        // Looks up the current language id; the same table is consulted again further down for the
        // mic decision.
        LocaleInfo localeInfo = langInfo.get(AppPrefs.getLanguageId(getContext()));
        speechHelper.language = localeInfo.languageTag;
        speechHelper.setCallback(this);
        // Without arguments nothing is bound or wired, and the layout stays as it was inflated.
        if (getArguments() != null) {
            rulesActivity = (RulesActivity) getActivity();
            final int position = getArguments().getInt("Position");
            // Restores what onSaveInstanceState wrote: list visibility, the spoken words unwrapped
            // from SpokenWordsHolder, and whether the word was already played.
            if (savedInstanceState != null) {
                speakListActive = savedInstanceState.getBoolean("listSpeakState");

                SpokenWordsHolder wordsHolder = (SpokenWordsHolder) savedInstanceState.getSerializable("list_words_speak");
                if (wordsHolder != null) {
                    spokenWords = wordsHolder.words;
                }
                wordPron = savedInstanceState.getBoolean("wordPron");
            }

            rulesData = (LearningDetail) getArguments().getSerializable("RulesLearnObject");
            if (rulesData != null) {
                ruleId = rulesData.id;
                rulePosition = rulesData.position;
                exampleText = rulesData.exampleText;
                targetWord = rulesData.targetWord;
                translationText = rulesData.translation;
                // The phonetic value gets its slashes here. The phoneme gets slashes only when it
                // is set on phoneticWordTxt, so phonemeText keeps the bare value that the
                // empty-set check below reads.
                phoneticText = "/" + rulesData.phonetic + "/";
                phonemeText = rulesData.phoneme;
                ruleInfo = rulesData.ruleInfo;
                longRuleHtml = rulesData.ruleHtml;
                pronunciationHint = rulesData.pronunciation;
            }

            // Posts TaskRunner 300 ms later with the saved state, so it runs only after this
            // method has returned and the views below are set up.
            new Handler().postDelayed(new TaskRunner((byte) 19, RulesLearnWordsFragment.this, savedInstanceState, false), 300);

            final Activity2 activity = (Activity2) getActivity();
            final RelativeLayout table_container = view.findViewById(R.id.table_container);
            final RelativeLayout special_rel_container = view.findViewById(R.id.special_rel_container);
            final TextViewCustom longRuleTxt = view.findViewById(R.id.longRuleTxt);
            final TextViewCustom shortRuleTxt = view.findViewById(R.id.shortRuleTxt);
            final TextViewCustom phoneticWordTxt = view.findViewById(R.id.fonetic_txt);
            final LinearLayout back_list_btn = view.findViewById(R.id.back_list_btn);

            final LinearLayout optionsBtn = view.findViewById(R.id.optionsBtn);
            final TextViewCustom targetTxt = view.findViewById(R.id.word_exemple_txt);
            final TextView rulePhonemeWordTxt = view.findViewById(R.id.phoneme_word_txt);
            final TextViewCustom translateTxt = view.findViewById(R.id.translate_text);
            final LinearLayout button_tutorial = view.findViewById(R.id.button_tutorial);
            button_tutorial.setVisibility(View.VISIBLE);

            // Each tag is the page position plus a fixed offset per view: 100 short rule, 200 long
            // rule, 300 example word, 400 and 500 begin and end images, 600 phoneme, 700 and 800
            // icons. For example, page 3 gives 103, 203 and 303. Tags stay distinct across these
            // views while the position is below 100.
            longRuleTxt.setTag(position + 200);
            shortRuleTxt.setTag(position + 100);
            targetTxt.setTag(position + 300);
            // The options and tutorial buttons get press-fade feedback, and their release
            // listeners receive the views they switch.
            new PressFadeTouchListener(optionsBtn, true).setOnReleaseListener(new RuleReleaseListener(this, special_rel_container, longRuleTxt, shortRuleTxt, button_tutorial, table_container, activity));

            new PressFadeTouchListener(button_tutorial, true).setOnReleaseListener(new TutorialReleaseListener(this, special_rel_container, longRuleTxt, shortRuleTxt, activity, position));

            final ImageView play_sound = view.findViewById(R.id.play_sound_btn);
            final ImageView mic_btn = view.findViewById(R.id.mic_btn);
            final ImageView play_sound_top_btn = view.findViewById(R.id.play_sound_top_btn);
            final ImageView play_sound_bottom_btn = view.findViewById(R.id.play_slow_sound_bottom_btn);
            buttonsContainer = view.findViewById(R.id.buttonsContainer);

            speakListContainer = view.findViewById(R.id.container_speak_list);
            final BeginRule beginImage = view.findViewById(R.id.beginImage);
            final EndRule endImage = view.findViewById(R.id.endImage);

            final ListView speech_listView = view.findViewById(R.id.speech_listView);

            // The begin and end markers start invisible; RuleLayoutListener receives both of them
            // together with the example text view once layout runs.
            beginImage.setVisibility(View.INVISIBLE);
            endImage.setVisibility(View.INVISIBLE);

            beginImage.setTag(position + 400);
            endImage.setTag(position + 500);

            // Restores list visibility from saved state; on a fresh page speakListActive is false,
            // so the list starts hidden.
            if (speakListActive) {
                speakListContainer.setVisibility(View.VISIBLE);
            } else {
                speakListContainer.setVisibility(View.INVISIBLE);
            }

            SharedPreferences prefs = AppPreferences.getLanguagesPreferences(getContext());
            // Missing preferences and a false "show_rule_exp" value both lead to the short-rule
            // layout.
            if (prefs != null && prefs.getBoolean("show_rule_exp", false)) {
                special_rel_container.setVisibility(View.INVISIBLE);
                longRuleTxt.setVisibility(View.VISIBLE);
                shortRuleTxt.setVisibility(View.INVISIBLE);
                button_tutorial.setVisibility(View.INVISIBLE);
            } else {
                special_rel_container.setVisibility(View.VISIBLE);
                longRuleTxt.setVisibility(View.INVISIBLE);
                shortRuleTxt.setVisibility(View.VISIBLE);
                button_tutorial.setVisibility(View.VISIBLE);
            }

            // Short rule text. When kind is not -1, an icon is placed over the character range
            // from start to end of this text.
            if (pronunciationHint != null) {
                String srcText = pronunciationHint.text;
                int type = pronunciationHint.kind;
                int startIndex = pronunciationHint.start;
                int endIndex = pronunciationHint.end;

                // Limited to one line so that the offsets measured below match a single row of
                // text.
                shortRuleTxt.setMaxLines(1);
                shortRuleTxt.setText(srcText);

                if (type != -1) {
                    Rect bounds = new Rect();
                    Paint textPaint = shortRuleTxt.getPaint();

                    // A leading '-' shifts the range one character to the right. For example,
                    // "-ab" with start 0 and end 1 marks "a" at 1..2.
                    if (srcText.charAt(0) == '-') {
                        startIndex++;
                        endIndex++;
                    }

                    int left = 0;

                    // left is the pixel extent of the text before the range, computed as
                    // bounds.left plus width of that prefix. It stays 0 when the range begins at
                    // the first character.
                    if (startIndex > 0) {
                        textPaint.getTextBounds(srcText, 0, startIndex, bounds);
                        left += bounds.left + bounds.width();
                    }

                    textPaint = shortRuleTxt.getPaint();
                    bounds = new Rect();
                    textPaint.getTextBounds(srcText, startIndex, endIndex, bounds);
                    // Average pixel width of one character in the range, used as the icon's side
                    // length; 30 px over 3 characters gives 10.
                    float width = bounds.width() / ((float) endIndex - (float) startIndex);

                    float newLeft = left + (float) bounds.left;

                    // This value is the icon's left margin: range start plus half the range width
                    // minus half the icon, which centres the icon over the range. With left 20,
                    // bounds.left 1, range width 30 and icon 10, it gives 21 + 15 - 5 = 31.
                    float newWidth = newLeft + (float) bounds.width() / 2.0f - (width / 2.0f);

                    RelativeLayout shortRuleLayout = view.findViewById(R.id.special_rel_container);
                    RelativeLayout.LayoutParams shortRuleLayoutParams = (RelativeLayout.LayoutParams) shortRuleLayout.getLayoutParams();

                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    // A negative bottom margin equal to the gap between the font's top and ascent
                    // pulls the container down toward the text; top -40 and ascent -35 give a
                    // margin of -5.
                    shortRuleLayoutParams.setMargins(0, 0, 0, -((int) Math.abs(fm.top) - (int) Math.abs(fm.ascent)));
                    shortRuleLayout.setLayoutParams(shortRuleLayoutParams);

                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // Kinds 1 and 2 choose between two drawables; any other kind except -1 still
                    // adds an ImageView, but with no image.
                    if (type == 1) {
                        imageView.setImageResource(2131230843);
                    } else if (type == 2) {
                        imageView.setImageResource(2131231145);
                    }
                    imageView.setTag(position + 700);

                    // The icon is square, width by width pixels, with the float truncated to an
                    // int.
                    shortRuleLayout.addView(imageView, (int) width, (int) width);

                    RelativeLayout.LayoutParams imageViewLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    imageViewLayoutParams.setMargins(Math.round(newWidth), 0, 0, 0);
                    imageView.setLayoutParams(imageViewLayoutParams);
                }
            } else {
                // With no hint, the short rule text is empty and no icon is added.
                shortRuleTxt.setText("");
            }

            longRuleTxt.setText(Html.fromHtml(longRuleHtml, Html.FROM_HTML_MODE_LEGACY));
            rulePhonemeWordTxt.setText(phoneticText);
            phoneticWordTxt.setText("/" + phonemeText + "/");

            if (!translationText.isEmpty()) {
                translateTxt.setText(translationText);
            } else {
                translateTxt.setVisibility(View.GONE);
            }

            // Creates a fresh list when nothing was restored, so the adapter always receives a
            // non-null list.
            if (spokenWords == null) {
                spokenWords = new ArrayList();
            }

            wordsAdapter = new WordsAdapter(activity, spokenWords);
            speech_listView.setAdapter(wordsAdapter);

            // The example text is trimmed and then rendered as HTML into the example word view;
            // when it is missing, the view keeps its layout text.
            if (exampleText != null && !exampleText.isEmpty()) {
                String example = this.exampleText;
                String trimmed = example.trim();
                Spanned html = Html.fromHtml(trimmed, Html.FROM_HTML_MODE_LEGACY);
                targetTxt.setText(html);
            }

            endImage.getViewTreeObserver().addOnGlobalLayoutListener(new RuleLayoutListener(this, endImage, targetTxt, beginImage));

            // Second icon, placed over the example word inside special_rel. Here end is a length
            // that gets added to start, so start 2 and end 3 cover characters 2 to 5. A start of
            // -1 means no icon.
            if (ruleInfo != null) {
                int aw_start = ruleInfo.start;
                if (aw_start != -1) {
                    String text = ruleInfo.text;
                    String type = ruleInfo.type;
                    int aw_end = ruleInfo.end;

                    aw_end += aw_start;
                    Rect bounds = new Rect();
                    int left = 0;

                    Paint textPaint = targetTxt.getPaint();
                    if (aw_start > 0) {
                        textPaint.getTextBounds(text, 0, aw_start, bounds);
                        left += bounds.left + bounds.width();
                    }

                    textPaint = targetTxt.getPaint();
                    bounds = new Rect();
                    textPaint.getTextBounds(text, aw_start, aw_end, bounds);
                    // Integer division happens before widening, so 25 px over 2 characters gives
                    // 12, not 12.5. This value is kept only as a fallback.
                    float width = bounds.width() / (aw_end - aw_start);
                    float maxWidth = width;

                    // When the drawable resolves, the icon width becomes its intrinsic width, so
                    // the centring below uses the real image size.
                    Drawable drawable = activity.getDrawable(2131230843);
                    if (drawable != null) {
                        width = drawable.getIntrinsicWidth();
                    } else {
                        width = maxWidth;
                    }
                    float newLeft = left + (float) bounds.left;

                    // Left margin that centres an icon of the given width over the range: newLeft
                    // plus half of (range width minus icon width). With newLeft 40, range 30 and
                    // icon 20, the margin is 45.
                    float newWidth = newLeft + ((float) bounds.width() - width) / 2.0f;

                    RelativeLayout specialRel = view.findViewById(R.id.special_rel);
                    RelativeLayout.LayoutParams specialRelLayoutParams = (RelativeLayout.LayoutParams) specialRel.getLayoutParams();

                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    // Same negative-margin adjustment as for the short-rule container, computed
                    // here from the example text's font.
                    specialRelLayoutParams.setMargins(0, 0, 0, -((int) Math.abs(fm.top) - (int) Math.abs(fm.ascent)));
                    specialRel.setLayoutParams(specialRelLayoutParams);

                    ImageView imageView = new ImageView(activity);

                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    // "s" and "u", compared case-insensitively, choose between the same two
                    // drawables as the short-rule icon; any other type leaves the view empty. The
                    // view wraps its content, so its size comes from the drawable.
                    if (type.equalsIgnoreCase("s")) {
                        imageView.setImageResource(2131230843);
                    } else if (type.equalsIgnoreCase("u")) {
                        imageView.setImageResource(2131231145);
                    }

                    imageView.setTag(position + 800);

                    specialRel.addView(imageView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    RelativeLayout.LayoutParams imageViewLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    imageViewLayoutParams.setMargins(Math.round(newWidth), 0, 0, 0);
                    imageView.setLayoutParams(imageViewLayoutParams);
                }
            }

            // A phoneme containing the empty-set sign gets no play button; the phoneme view
            // receives a tag instead. Otherwise the play button is wired to a listener.
            if (phonemeText.contains("\u2205")) {
                play_sound.setVisibility(View.GONE);
                phoneticWordTxt.setTag(position + 600);
            } else {
                new PressFadeTouchListener(play_sound, true).setOnReleaseListener(new ActionDispatcher2(this, (byte) 4));
            }

            //check speech
            final LocaleInfo locale = langInfo.get(AppPrefs.getLanguageId(activity));

            // The mic button is offered only when the locale's voiceSupported is true. The speech
            // view gets its colours and a duration of 500 before any start.
            if (locale.voiceSupported) {
                speechMicView speechView = rootView.findViewById(R.id.speechView);
                if (speechView != null) {
                    int bgColor = activity.getColor(R.color.speech_bg_color);
                    int iconColor = activity.getColor(R.color.speech_icon_bg_color);
                    speechView.primaryColor = bgColor;
                    speechView.secondaryColor = iconColor;
                    speechView.duration = 500;
                }

                new PressFadeTouchListener(mic_btn, true).setOnReleaseListener(new TaggedDispatcher(this, activity, (byte) 19));
            } else {
                mic_btn.setVisibility(View.INVISIBLE);
            }

            // The remaining buttons each get press-fade feedback and a listener built from this
            // fragment plus a byte selector.
            new PressFadeTouchListener(play_sound_top_btn, true).setOnReleaseListener(new CalendarClickAction(this, (byte) 7));
            new PressFadeTouchListener(play_sound_bottom_btn, true).setOnReleaseListener(new DelegatingCallback2(this, (byte) 3));
            new PressFadeTouchListener(back_list_btn, true).setOnReleaseListener(new MultiRoleHandler(this, (byte) 9));
        }
        myTrace.stop();
    }

    /**
     * Recognition needs a connection type other than 0 and a recognizer available on the device.
     * Without a recognizer, a confirm dialog with cancel and install buttons appears. Offline, the
     * internet dialog appears at most once while internetDialogShown stays true. Results come back
     * through the SpeechResultListener callbacks.
     */
    public final void startSpeech(Context context) {
        if (AppPrefs.getConnectionType(context) != 0) {
            if (SpeechRecognizer.isRecognitionAvailable(context)) {
                speechHelper.startListening(context);
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setListener(new ConfirmCallback(context, false));
                confirmDialog.show(getResources().getString(R.string.dialog_speech_recognizer_not_available_title),
                        getResources().getString(R.string.dialog_speech_recognizer_not_available_message),
                        getResources().getString(R.string.dialog_speech_recognizer_not_available_canclell_btn),
                        getResources().getString(R.string.dialog_speech_recognizer_not_available_install_btn),
                        true);
            }
        } else {
            if (!internetDialogShown) {
                internetDialogShown = true;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
                alertDialogBuilder.setListener(new LevelStateHandler(this, (byte) 1));
                alertDialogBuilder.show(context, getResources().getString(R.string.internet_connection_title), getResources().getString(R.string.internet_connection_message));
            }
        }
    }

    public final void stopSpeech(Context context) {
        // These checks let late recognizer callbacks and events call this method after the view is
        // destroyed without touching any views.
        if (context != null && !viewDestroyed && rootView != null) {
            speechMicView speechView = rootView.findViewById(R.id.speechView);
            if (speechView != null) {
                speechView.stop();
                // After the animation stops, the play buttons are restored; this happens only when
                // the speech view exists.
                setMicState(1);
            }
        }
    }

    /**
     * A value of 0 means listening: the mic icon is swapped, and the three play buttons are dimmed
     * to 0.6 alpha and made unclickable. Any other value restores alpha 1 and clickability.
     * rootView itself is not checked here, so both callers, stopSpeech and onReady, check it
     * first.
     */
    public final void setMicState(int value) {
        final ImageView mic_btn = rootView.findViewById(R.id.mic_btn);
        final View play_sound_btn = rootView.findViewById(R.id.play_sound_btn);
        final View play_sound_top_btn = rootView.findViewById(R.id.play_sound_top_btn);
        final View play_sound_bottom_btn = rootView.findViewById(R.id.play_slow_sound_bottom_btn);

        if (mic_btn != null) {
            if (value == 0) {
                mic_btn.setImageResource(2131231873);
            } else {
                mic_btn.setImageResource(2131231872);
            }
        }


        if (play_sound_btn != null) {
            if (value == 0) {
                play_sound_btn.setAlpha(0.6f);
                play_sound_btn.setClickable(false);
            } else {
                play_sound_btn.setAlpha(1f);
                play_sound_btn.setClickable(true);
            }
        }

        if (play_sound_top_btn != null) {
            if (value == 0) {
                play_sound_top_btn.setAlpha(0.6f);
                play_sound_top_btn.setClickable(false);
            } else {
                play_sound_top_btn.setAlpha(1f);
                play_sound_top_btn.setClickable(true);
            }
        }

        if (play_sound_bottom_btn != null) {
            if (value == 0) {
                play_sound_bottom_btn.setAlpha(0.6f);
                play_sound_bottom_btn.setClickable(false);
            } else {
                play_sound_bottom_btn.setAlpha(1f);
                play_sound_bottom_btn.setClickable(true);
            }
        }
    }

    @Override
    public final void onReady() {
        // When the recognizer is ready, this starts the mic animation, attaches a click listener
        // to the speech view, blocks the play buttons and hides the previous list, so that only a
        // new result reopens it.
        if (getContext() != null && !viewDestroyed) {
            if (rootView != null) {
                speechMicView speechView = rootView.findViewById(R.id.speechView);
                if (speechView != null) {
                    speechView.start();
                    speechView.setOnClickListener(new RetryClickListener(this, (byte) 4));

                    setMicState(0);

                    if (speakListContainer != null) {
                        speakListActive = false;
                        speakListContainer.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public final void onStopped() {
        // Both end states, stopped and failed (below), go through stopSpeech, so the animation and
        // buttons are restored the same way.
        stopSpeech(getContext());
    }

    @Override
    public final void onFailed() {
        stopSpeech(getContext());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read in onViewCreated; the list is wrapped in SpokenWordsHolder so
        // it can be stored as one Serializable.
        outState.putBoolean("listSpeakState", speakListActive);

        SpokenWordsHolder wordsHolder = new SpokenWordsHolder();
        wordsHolder.words = spokenWords;
        outState.putSerializable("list_words_speak", wordsHolder);
        outState.putBoolean("wordPron", wordPron);
    }

    @Override
    public final void onResult(String result) {
        if (getContext() != null) {
            if (result != null) {
                speakListActive = true;
                if (spokenWords == null) {
                    spokenWords = new ArrayList();
                }

                // The comparison ignores case, and only the target is trimmed; for example, a
                // target " rumah" matches the result "RUMAH".
                boolean isSearchetWord = targetWord.trim().equalsIgnoreCase(result);
                SpokenWord spokenWord = new SpokenWord();
                spokenWord.word = result;
                spokenWord.matched = isSearchetWord ? 1 : 0;
                spokenWords.add(spokenWord);
                // Reverses the whole list in place after the append; the adapter holds this same
                // list, so notifyDataSetChanged below shows the new order.
                Collections.reverse(spokenWords);

                speakListContainer.setVisibility(View.VISIBLE);

                // animate the list container
                View container = speakListContainer;
                // Builds the animators from a single AnimationSpec with duration 300 and type 1,
                // then plays them together on the list container with no start delay.
                ArrayList animators = new ArrayList<>();
                ArrayList specs = new ArrayList<>();
                AnimationSpec spec = new AnimationSpec((byte) 1);
                spec.duration = 300;
                spec.type = 1;
                if (!specs.contains(spec)) {
                    specs.add(spec);
                    animators.addAll(Arrays.asList(spec.createAnimators(container)));
                }
                ArrayList playAnimators = new ArrayList<>();
                ArrayList playSpecs = new ArrayList<>();
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setStartDelay(0L);
                playSpecs.addAll(specs);
                playAnimators.addAll(animators);
                // Rotations are reset and the pivot is set to the container's centre, so the
                // animation starts from a neutral pose around its middle.
                container.setRotation(0.0F);
                container.setRotationY(0.0F);
                container.setRotationX(0.0F);
                container.setPivotX(container.getMeasuredWidth() / 2.0F);
                container.setPivotY(container.getMeasuredHeight() / 2.0F);
                animatorSet.playTogether(playAnimators);
                animatorSet.start();

                wordsAdapter.notifyDataSetChanged();

                // Only a matching word raises the activity's speech score, by 1.
                if (isSearchetWord) {
                    rulesActivity.updateSpeechScore(1);
                }
            }
            stopSpeech(getContext());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so this guard prevents a
        // repeated onStart from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // After onStop this page receives no RuleEvents, so any start, stop or rule-mode messages
        // sent while it is stopped are never delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (getActivity() != null) {
            if (visible) {
                if (!wordPron) {
                    wordPron = true;
                    if (rulesActivity == null) {
                        rulesActivity = (RulesActivity) getActivity();
                    }
                    rulesActivity.playWordPronunciation(rulePosition, 1000L, false);
                }
            } else {
                wordPron = false;
            }
        }
        this.menuVisible = visible;
    }
}
