/*
 * Implements many callback interfaces in one class: a byte type fixed at construction picks which
 * branch a callback runs and what the untyped target is cast to. Onboarding navigation and click
 * handling switch on type. Back handling, dialog and subscription callbacks, ZIP header upkeep,
 * decryption and the chips layout queries ignore type and assume one fixed target class. Each
 * instance must therefore be built with a target that matches the callbacks it will receive,
 * because the casts are unchecked and a mismatch throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import zendesk.core.Zendesk;

public final class ActionDispatcher2 implements OnboardingNavListener, TouchListener, LayoutProvider, DayPickListener, ItemCounter, ByteDecrypter, ZeroSizeProvider, ViewPositionProvider, BackHandler, ConfirmListener, ClosedListener, FlowCompleteListener {

    /**
     * Discriminator read by onNext, onPrevious and handleClick; the other callbacks never consult
     * it.
     */
    public final byte type;
    /**
     * Untyped receiver for every branch; its runtime class must match what the branch invoked
     * casts it to.
     */
    public Object target;


    public ActionDispatcher2(Object object, byte i2) {
        this.type = i2;
        this.target = object;
    }

    /**
     * Leaves target null, so this form suits only callbacks that never read target, such as
     * getTop, getViewStart and getViewEnd.
     */
    public ActionDispatcher2(byte b) {
        type = b;
    }

    /**
     * Fixes type 23 so that handleClick opens a help article using the page source's stored
     * context.
     */
    public ActionDispatcher2(PageSource source, PrefsHelper prefsHelper) {
        this.type = 23;
        this.target = source;
    }

    @Override
    public void onNext() {
        // Types 6, 8 and 10 have dedicated steps; any other type is treated as a slide fragment.
        switch (type) {
            case 6:
                OnboardingDownloadFragment downloadFragment = (OnboardingDownloadFragment) this.target;
                HostActivity activity = (HostActivity) downloadFragment.getActivity();
                int languageId = AppUtils.getLanguageId(downloadFragment.getActivity());
                SharedPreferences preferences = AppPreferences.getPreferences(activity);
                // The per-language flag key is built from the language id, so each language tracks
                // its own download state; a missing preferences object counts as flag unset and
                // goes to step 15.
                if (preferences != null && preferences.getBoolean("pref_onboarding_test_data_downloading_" + languageId, false)) {
                    int currentLanguageId = AppUtils.getLanguageId(downloadFragment.getContext());
                    // Advances linearly when the language is unsupported, is id 10 or 11, or
                    // onboarding mode is not 1; only a supported language in mode 1 jumps to step
                    // 16.
                    if (!AppUtils.isLanguageSupported(downloadFragment.getContext(), currentLanguageId) || currentLanguageId == 10 || currentLanguageId == 11 || AppPreferences.getOnboardingMode(downloadFragment.getActivity()) != 1) {
                        downloadFragment.dispatcher.next();
                        return;
                    } else {
                        downloadFragment.dispatcher.goTo(16);
                        return;
                    }
                } else {
                    downloadFragment.dispatcher.goTo(15);
                    return;
                }
            case 8:
                // no forward action for this step
                return;
            case 10:
                ((OnboardingLevelFragment) this.target).dispatcher.goTo(24);
                return;
            default:
                OnboardingSlideFragment slideFragment = (OnboardingSlideFragment) this.target;
                View view = slideFragment.getView();
                if (view != null) {
                    if (slideFragment.dispatcher != null) {
                        // Controls are disabled before the slide-out animation, so repeated taps
                        // cannot start a second transition.
                        slideFragment.dispatcher.setControlsEnabled(false);
                    }
                    long duration = slideFragment.getResources().getInteger(R.integer.onboarding_alpha_animation);
                    // Slides the page left by its full width over the duration read from
                    // resources; the end action, tagged 24, runs only once the animation finishes.
                    view.animate().translationX(-view.getWidth()).setDuration(duration).withEndAction(new EndActionRunnable(this, (byte) 24)).start();
                    return;
                }
                // With no view attached there is nothing to animate, so the step does nothing.
                return;
        }
    }

    @Override
    public void onPrevious() {
        // Mirrors onNext's type mapping, but every type simply goes back through its own
        // fragment's dispatcher.
        switch (this.type) {
            case 6:
                ((OnboardingDownloadFragment) this.target).dispatcher.goBack();
                return;
            case 8:
                ((OnboardingIntroFragment) this.target).dispatcher.goBack();
                return;
            case 10:
                ((OnboardingLevelFragment) this.target).dispatcher.goBack();
                return;
            default:
                ((OnboardingSlideFragment) this.target).dispatcher.goBack();
                return;
        }
    }


    @Override
    public boolean handleClick(View view) {
        // Every branch returns false, so the caller never sees a click as consumed.
        switch (this.type) {
            case 2:
                LessonPageFragment lessonPage = (LessonPageFragment) this.target;
                int i = lessonPage.position;
                lessonPage.showItem(i);
                return false;
            case 4:
                EventBus.getDefault().post(new StateEvent(1));
                RulesLearnWordsFragment listenGame = (RulesLearnWordsFragment) this.target;
                listenGame.rulesActivity.playWordPronunciation(listenGame.rulePosition, 0L, false);
                return false;
            case 5:
                LetterGameFragment letterGame = (LetterGameFragment) this.target;
                // Hints are refused while input is locked, when canShowHint denies one, or when
                // revealedCount is outside the answer, which also stops a second hint after
                // everything is shown.
                if (letterGame.inputEnabled && letterGame.canShowHint() && letterGame.revealedCount >= 0 && letterGame.revealedCount < letterGame.answerLetters.size()) {
                    // Reveals every remaining answer letter, not just one: with 5 answer letters
                    // and revealedCount 2, letters 2 to 4 are revealed and revealedCount ends at
                    // 5.
                    for (int i2 = letterGame.revealedCount; i2 < letterGame.answerLetters.size(); i2++) {
                        for (int i3 = 0; i3 < letterGame.keyboardLetters.size(); i3++) {
                            // Matches only on the first character and takes the first keyboard
                            // letter that matches, then marks that key's on-screen view.
                            if (((LetterItem) letterGame.answerLetters.get(i2)).text.charAt(0) == ((LetterItem) letterGame.keyboardLetters.get(i3)).text.charAt(0)) {
                                RecyclerView recyclerView = letterGame.letterList;
                                LinearLayout linearLayout = (LinearLayout) recyclerView.getChildViewHolder(recyclerView.getChildAt(i3)).itemView.findViewById(R.id.letter_container);
                                letterGame.markLetter(linearLayout, (TextViewCustom) linearLayout.findViewById(R.id.letter_text), 1);
                                break;
                            }
                        }
                        ((LetterItem) letterGame.answerLetters.get(i2)).revealed = true;
                        letterGame.revealedCount++;
                    }
                    // Runs once, after the whole answer is revealed, then charges the hint through
                    // onHintUsed.
                    letterGame.setAnswerState(letterGame.answerView, 2);
                    letterGame.refreshAnswer();
                    letterGame.onHintUsed(107);
                }
                return false;
            case 7:
                ImageOnboardingDispatcher imageOnboardingDispatcher = ((OnboardingImageFragment) this.target).dispatcher;
                if (imageOnboardingDispatcher != null) {
                    imageOnboardingDispatcher.goBack();
                }
                return false;
            case 9:
                OnboardingContinueFragment continueFragment = (OnboardingContinueFragment) this.target;
                continueFragment.onContinue();
                // The button is disabled before the delayed runnable is posted one second later,
                // so the continue action cannot fire twice in quick succession.
                continueFragment.continueButton.setEnabled(false);
                new Handler().postDelayed(new DelayedRunnable(this, (byte) 3), 1000L);
                return false;
            case 14:
                Activity2 activity2 = (Activity2) this.target;
                Context context = (Context) activity2;
                // The support SDK must be initialized before an article can be shown, so
                // initialization runs only when Zendesk reports it is not ready.
                if (!Zendesk.INSTANCE.isInitialized()) {
                    PrefsHelper.initialize(context);
                }
                PrefsHelper.showArticle(context, 360023898913L);
                return false;
            case 17:
                ((SwitchCompat) this.target).toggle();
                return false;
            case 19:
                PictureGameFragment pictureGame = (PictureGameFragment) this.target;
                if (!pictureGame.answerEnabled) {
                    return false;
                }
                AnswerChecker answerChecker = pictureGame.answerChecker;
                ArrayList<Integer> arrayList = pictureGame.answerStates;
                answerChecker.getClass();
                // A hint needs answers enabled, a hint available for the current answer states,
                // and canShowHint's approval.
                if (AnswerChecker.isHintAvailable(arrayList) && pictureGame.canShowHint()) {
                    // Answers are locked before the correct index is looked up, so the player
                    // cannot answer while the hint is applied.
                    pictureGame.answerEnabled = false;
                    pictureGame.disableAnswers();
                    AnswerChecker answerChecker2 = pictureGame.answerChecker;
                    WordRecord wordRecord = pictureGame.currentWord;
                    ArrayList<WordRecord> arrayList2 = pictureGame.options;
                    answerChecker2.getClass();
                    int answerIndex = AnswerChecker.indexOfAnswer(wordRecord, arrayList2);
                    // Only a found answer, index above -1, is marked with state 1, charges one
                    // hint and gets the highlight background.
                    if (answerIndex > -1) {
                        pictureGame.answerStates.set(answerIndex, 1);
                        ((wpActivity) pictureGame.activityRef.get()).useHint(1);
                        ((ImageView) pictureGame.optionViews.get(answerIndex)).setBackground(pictureGame.getActivity().getDrawable(2131232145));
                        pictureGame.onHintShown();
                    }
                }
                return false;
            case 21:
                WordCardView wordCard = (WordCardView) this.target;
                // Opening a word needs the hosting AbstractActivity, so a card in any other
                // context ignores the click.
                if (!(wordCard.getContext() instanceof AbstractActivity)) {
                    return false;
                }
                EventBus.getDefault().post(new ActionEvent(1, true));
                ((AbstractActivity) wordCard.getContext()).openWord(wordCard.word, null, wordCard.callback);
                return false;
            case 22:
                VocabularyFragmentBase wordList = (VocabularyFragmentBase) this.target;
                // Clears the selection with -1 before posting the event that carries the id of the
                // word at the current page index.
                wordList.select(-1);
                EventBus.getDefault().post(new ActionEvent(4, ((WordItem) wordList.words.get(wordList.pageIndex)).id));
                return false;
            case 23:
                PrefsHelper.showArticle((Context) ((PageSource) this.target).contextRef.get(), 360023721474L);
                return false;
            case 24:
                PrefsHelper.showArticle((Context) ((PerformanceAdapter) ((AlphabetGroupFragment) this.target).source).contextRef.get(), 5925535031697L);
                return false;
            // Any type not listed above is treated as a dismiss request on the target.
            default:
                ((DismissListener) this.target).dismiss();
                return false;
        }
    }

    @Override
    public void onRelease(View view) {
        // A release behaves like a click; handleClick's return value is discarded.
        handleClick(view);
    }

    public ActionDispatcher2(ScrollSource source) {
        // Type 12 has no case in handleClick, onNext or onPrevious, so those callbacks fall to
        // their default branches.
        this.type = (byte) 12;
        ScrollDefaults scrollDefaults = ScrollDefaults.INSTANCE;
        this.target = source;
    }


    @Override
    public boolean onBackPressed() {
        // Ignores type and always treats target as the favorites host.
        FavoritesHost favoritesHost = (FavoritesHost) this.target;
        List<HostFragment> fragments = favoritesHost.fragmentManager.fragmentStore.getFragments();
        if (fragments.isEmpty()) {
            return false;
        }
        // Reversing puts the most recently added fragment first, so the loop finds the topmost
        // favorites fragment.
        Collections.reverse(fragments);
        int id = -1;
        Iterator<HostFragment> it = fragments.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            HostFragment next = it.next();
            if (next != null && next.getTag() != null && (next.getTag().contains("fav_fragment_") || next.getTag().contains("fav_group_fragment_"))) {
                String str = "";
                if (next.getTag().contains("fav_fragment_")) {
                    str = next.getTag().replace("fav_fragment_", "");
                } else if (next.getTag().contains("fav_group_fragment_")) {
                    str = next.getTag().replace("fav_group_fragment_", "");
                }
                // The id is the text after the tag prefix: for "fav_group_fragment_12" it is 12;
                // an empty suffix gives 0.
                id = !str.isEmpty() ? Integer.parseInt(str) : 0;
                break;
            }
        }
        // No favorites fragment in the stack leaves id at -1, and the back press is left to the
        // caller.
        if (id == -1) {
            return false;
        }
        // A group fragment with that id is checked first, even when the tag matched was the plain
        // favorites prefix.
        HostFragment groupFragment = favoritesHost.fragmentManager.findFragmentByTag("fav_group_fragment_" + id);
        if (groupFragment instanceof FavoriteGroupFragment) {
            FavoriteGroupFragment favoriteGroup = (FavoriteGroupFragment) groupFragment;
            int i = favoriteGroup.state;
            Context context = favoriteGroup.context;
            // Any state other than 1 closes the group straight away; state 1 first asks for
            // confirmation.
            if (i != 1) {
                favoriteGroup.close((HostActivity) context, i);
                return true;
            }
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            Resources resources = favoriteGroup.context.getResources();
            confirmDialog.show(
                    resources.getString(R.string.fa_di_ac_ti),
                    resources.getString(R.string.fa_di_ac_mg),
                    resources.getString(R.string.fa_di_ac_ye),
                    resources.getString(R.string.fa_di_ac_no),
                    false);
            // The dialog listener is attached after show, and it receives the confirmation result
            // for this group.
            confirmDialog.setListener(new PurchaseListenerHolder(favoriteGroup, (byte) 3));
            return true;
        }
        HostFragment favoriteFragment = favoritesHost.fragmentManager.findFragmentByTag("fav_fragment_" + id);
        if (favoriteFragment instanceof FavoriteFragment) {
            ((FavoriteFragment) favoriteFragment).handleBack();
            return true;
        }
        // Once a favorites id has been found, the press counts as handled even if neither fragment
        // is still registered.
        return true;
    }

    @Override
    public void onClosed() {
        StreakCalendarFragment streakCalendarFragment = (StreakCalendarFragment) this.target;
        // Refreshes the calendar, then updates the toolbar only when the host is MainActivity.
        streakCalendarFragment.refresh(true);
        if (streakCalendarFragment.getContext() instanceof MainActivity) {
            ((MainActivity) streakCalendarFragment.getContext()).updateToolbar(true);
        }
    }

    @Override
    public void onConfirmed(boolean z) {
        // A declined confirmation does nothing.
        if (z) {
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.create(((ContentScreen) ((OwnerHolder) this.target).owner).getContext());
            PurchaseListenerHolder listener = new PurchaseListenerHolder(this, (byte) 27);
            CallbackSlot slot = (CallbackSlot) dialogBuilder.callbacks;
            // A builder without a callback slot gets a new one, so the listener is always
            // installed.
            if (slot == null) {
                slot = new CallbackSlot((byte) 2, false);
                dialogBuilder.callbacks = slot;
            }
            slot.target = listener;
        }
    }

    @Override
    public void onItemSelected(int i, boolean z) {
        // The info dialog opens only when z is true, and it receives the selected index both
        // directly and inside its callback.
        if (z) {
            new InfoDialog().show(((StreakCalendarFragment) this.target).getContext(), i, new IndexedCallback(this, i, (byte) 15));
        }
    }

    @Override
    public void onComplete() {
        // Ignores type and always treats target as the subscription callback.
        SubscriptionCallback callback = (SubscriptionCallback) this.target;
        callback.fragment.hideProgress();
        SubscriptionFragment fragment = callback.fragment;
        fragment.refreshState();
        SharedPreferences preferences = AppPreferences.getPreferences(fragment.getActivity());
        String offerId;
        // Missing preferences are handled like a missing offer id: both yield an empty string and
        // no offer is opened.
        if (preferences != null) {
            offerId = preferences.getString("family_subscription_offer_id", "");
        } else {
            offerId = "";
        }
        if (!offerId.isEmpty()) {
            // The stored offer id is cleared before the offer opens, so a later completion cannot
            // reopen the same offer.
            AppPreferences.setFamilyOfferId(fragment.getActivity(), "");
            fragment.openOffer(offerId);
        }
    }

    public ActionDispatcher2() {
        // Type 1, with the target set to the ExtraCroppingQuirk entry from the quirk registry.
        this.type = (byte) 1;
        QuirkSource quirkSource = QuirkRegistry.defaultSource;
        this.target = (ExtraCroppingQuirk) QuirkRegistry.getQuirks().get(ExtraCroppingQuirk.class);
    }


    @Override
    public int getTop(ViewInfo viewInfo) {
        // Reads the top edge of the stored bounds directly; target is not used.
        return viewInfo.bounds.top;
    }

    //region zip
    private void reset() {
    }

    /**
     * Each failed check logs an error and returns at once, leaving the parameters as they were.
     */
    public static void validateParameters(ZipParams zipParams) {
        byte b = zipParams.compressionMethod;
        // Only method 0 or 8 passes this check.
        if (b != 0 && b != 8) {
            Log.error("unsupported compression type");
            return;
        }
        if (b == 8) {
            byte b2 = zipParams.compressionLevel;
            if (b2 < 0 && b2 > 9) {
                Log.error("invalid compression level. compression level dor deflate should be in the range of 0-9");
                return;
            }
        }
        boolean z = zipParams.encrypt;
        // Encryption needs method 0 or 99 and a password of at least one character.
        if (z) {
            int i = zipParams.encryptionMethod;
            if (i != 0 && i != 99) {
                Log.error("unsupported encryption method");
                return;
            }
            char[] cArr = zipParams.password;
            if (cArr == null || cArr.length <= 0) {
                Log.error("input password is empty or null");
                return;
            }
        }
        // Without encryption the method is set to -1, whatever value it held before.
        if (!z) {
            zipParams.encryptionMethod = -1;
        }
    }

    public void updateExistingHeaders(ArrayList arrayList, ZipParams zipParams, ChecksumHelper helper) throws ZipException {
        RandomAccessFile outputFile = null;
        ZipOutput zipOutput = (ZipOutput) this.target;
        // Returns without writing when there is no output, no directory, or no headers in the
        // directory list.
        if (zipOutput == null || zipOutput.directory == null) {
            return;
        }
        if (((ArrayList) zipOutput.directory.target) == null || ((ArrayList) zipOutput.directory.target).size() <= 0) {
            return;
        }
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                // Headers are looked up by each file's normalized absolute path; files without an
                // existing header are skipped.
                FileHeader fileHeader = FileUtils.getFileHeader(zipOutput, FileUtils.normalizePath(((File) arrayList.get(i)).getAbsolutePath()));
                if (fileHeader == null) {
                    continue;
                } else {
                    if (outputFile != null) {
                        // Any open handle is closed before the header is removed, so the removal
                        // does not run while this method holds the file.
                        outputFile.close();
                        outputFile = null;
                    }
                    helper.getClass();
                    // Removal returns a map whose "offsetCentralDir" entry, if present, is the
                    // offset as a string.
                    HashMap removeResult = ZipUtils.removeFileHeader(zipOutput, fileHeader, helper);
                    if (outputFile == null) {
                        outputFile = openOutputFile();
                        if (removeResult.get("offsetCentralDir") != null) {
                            long offset;
                            try {
                                offset = Long.parseLong((String) removeResult.get("offsetCentralDir"));
                            } catch (NumberFormatException e) {
                                throw new ZipException("NumberFormatException while parsing offset central directory. Cannot update already existing file header");
                            } catch (Exception e2) {
                                throw new ZipException("Error while parsing offset central directory. Cannot update already existing file header");
                            }
                            if (offset >= 0) {
                                // The reopened file is positioned at the central-directory offset,
                                // and only when the offset is zero or more.
                                outputFile.seek(offset);
                            }
                        }
                    } else {
                        continue;
                    }
                }
            }
        } catch (IOException e3) {
            // I/O failures are rethrown as ZipException; the finally block closes the file
            // whichever way the method exits.
            throw new ZipException(e3);
        } finally {
            if (outputFile != null) {
                try {
                    outputFile.close();
                } catch (IOException e4) {
                }
            }
        }
    }

    public RandomAccessFile openOutputFile() {
        ZipOutput zipOutput = (ZipOutput) this.target;
        // An output path that fails FileUtils.isNotEmpty is logged and yields null instead of an
        // exception.
        if (!FileUtils.isNotEmpty(zipOutput.outputPath)) {
            Log.error("invalid output path");
            return null;
        }
        try {
            File file = new File(zipOutput.outputPath);
            // Missing parent directories are created first, because "rw" mode creates the file but
            // not its folders.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            return new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException e) {
            Logs.log(e);
            return null;
        }
    }

    @Override
    public int decrypt(byte[] bArr, int i, int i2) {
        Cipher cipher = (Cipher) this.target;
        // Negative offset or length logs an error and returns 0, meaning nothing was decrypted.
        if (i2 < 0 || i < 0) {
            Log.error("one of the input parameters were null in standard decrpyt data");
            return 0;
        }
        // Decrypts in place from offset i over i2 bytes; a length of 0 returns 0 without touching
        // the array.
        for (int i3 = i; i3 < i + i2; i3++) {
            try {
                // Each byte is XORed with the next key-stream byte, and the resulting plain byte
                // updates the key state, so bytes must be processed strictly in order.
                byte b = (byte) ((((bArr[i3] & 255) ^ cipher.nextKeyByte()) & 255) & 255);
                cipher.updateKeys(b);
                bArr[i3] = b;
            } catch (Exception e) {
                Logs.log(e);
                return 0;
            }
        }
        return i2;
    }
    //endregion

    @Override
    public int getSizeMode() {
        // The layout queries below all assume target is a ChipsLayoutManager and delegate to its
        // members.
        ChipsLayoutManager chipsLayoutManager = (ChipsLayoutManager) this.target;
        return chipsLayoutManager.M();
    }

    @Override
    public int getLastViewEnd() {
        return androidx.recyclerview.widget.e.B(((ChipsLayoutManager) this.target).q.d);
    }

    @Override
    public int getContentEnd() {
        ChipsLayoutManager chipsLayoutManager = (ChipsLayoutManager) this.target;
        return chipsLayoutManager.p - chipsLayoutManager.J();
    }

    @Override
    public int getViewStart(View view) {
        // Needs only the view passed in, not target.
        return androidx.recyclerview.widget.e.H(view);
    }

    @Override
    public int getViewEnd(View view) {
        return androidx.recyclerview.widget.e.B(view);
    }

    @Override
    public TouchHelper createTouchHelper() {
        ChipsLayoutManager chipsLayoutManager = (ChipsLayoutManager) this.target;
        return new TouchHelper(chipsLayoutManager, (byte) 1);
    }

    @Override
    public int getFirstViewStart() {
        return androidx.recyclerview.widget.e.H(((ChipsLayoutManager) this.target).q.c);
    }
    @Override
    public PlacementCalculator createPlacementCalculator() {
        ChipsLayoutManager chipsLayoutManager = (ChipsLayoutManager) this.target;
        // Placement variant 1 is chosen only when the manager's n and p fields are both 0;
        // otherwise variant 2 is used.
        return chipsLayoutManager.n == 0 && chipsLayoutManager.p == 0 ? new PlacementCalculator((byte) 1) : new PlacementCalculator((byte) 2);
    }
    @Override
    public TableLayoutSpec createAnchorTracker() {
        ChipsLayoutManager chipsLayoutManager = (ChipsLayoutManager) this.target;
        AnchorTracker anchorTracker = new AnchorTracker(chipsLayoutManager, chipsLayoutManager.J, chipsLayoutManager, (byte) 1);
        // The layout manager is assigned after construction as well as passed to the constructor.
        anchorTracker.layoutManager = chipsLayoutManager;
        return anchorTracker;
    }
    @Override
    public LayouterConfig createLayouterConfig(PlacementCalculator placement, ChipsLayoutSpec spec) {
        ChipsLayoutManager chipsLayoutManager = (ChipsLayoutManager) this.target;
        DirectionStrategy strategy;
        // A direction value of 1 selects one strategy and any other value the alternative; the
        // chosen strategy supplies the layouter creator, the layout rules and the criteria
        // factory.
        if (chipsLayoutManager.b.getLayoutDirection() == 1) {
            strategy = new ServiceFactory((byte) 17);
        } else {
            strategy = new PurchaseTabHelper((byte) 14);
        }
        LayouterCreator layouterCreator = strategy.layouterCreator(chipsLayoutManager);
        Database database = new Database(
                chipsLayoutManager.B,
                chipsLayoutManager.x,
                chipsLayoutManager.w,
                strategy.layoutRules());
        LevelStateHandler gravityHandler = new LevelStateHandler((byte) 0);
        SparseArray<Aligner> sparseArray = new SparseArray<>();
        gravityHandler.target = sparseArray;
        Aligner centerAligner = new Aligner((byte) 2);
        Aligner topAligner = new Aligner((byte) 5);
        Aligner bottomAligner = new Aligner((byte) 0);
        // Keys are Android Gravity constants: TOP 48, BOTTOM 80, CENTER 17 and CENTER_VERTICAL 16;
        // both centre keys share one aligner, and other gravities have no entry.
        sparseArray.put(48, topAligner);
        sparseArray.put(80, bottomAligner);
        sparseArray.put(17, centerAligner);
        sparseArray.put(16, centerAligner);
        return new LayouterConfig(chipsLayoutManager, layouterCreator, database, placement, spec, gravityHandler, strategy.criteriaFactory().create(chipsLayoutManager.z));
    }

    @Override
    public ChipsScrollStrategy createLayoutStrategy() {
        ChipsLayoutManager chipsLayoutManager = (ChipsLayoutManager) this.target;
        ChipsScrollStrategy layoutStrategy = new ChipsScrollStrategy(chipsLayoutManager, chipsLayoutManager.q, (byte) 1);
        AnchorStrategy anchorStrategy = new AnchorStrategy(chipsLayoutManager, (byte) 0);
        // The anchor strategy is attached before the scroll strategy is returned, so callers get a
        // fully wired object.
        layoutStrategy.anchorStrategy = anchorStrategy;
        return layoutStrategy;
    }

}
