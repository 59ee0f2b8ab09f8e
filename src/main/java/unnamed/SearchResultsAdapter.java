/*
 * Binds search results for either phrases or words into a RecyclerView, and the constructor's type
 * byte fixes which of the two a given instance shows. Each override switches on that byte again.
 * updateResults swaps in the item list and query and, when the query changed, posts searchRunnable
 * on handler after a short or long delay. onCreateViewHolder and onBindViewHolder then inflate
 * rows and fill them from shared fields: selectedId picks the expanded row, failedPosition the row
 * with a failed download, and favouriteIds, the colours and the display flags shape the rest.
 * Binding uses the static highlight and subtitle helpers and the battery, audio and download
 * methods, and hands this adapter to every click listener it builds.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.battery.batteryImageView;
import com.norvotix.widgets.linearLayout.imageView.RoundedImageViewAllForSearchV2;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * RecyclerView adapter for search results.
 * <p>
 * {@link #type} selects the content: {@link #TYPE_PHRASES} shows {@link GameItem}
 * phrase items, any other value shows {@link WordItem} word items.
 */
public final class SearchResultsAdapter extends RecyclerView.Adapter {

    /** Content type: phrases (GameItem). */
    public static final byte TYPE_PHRASES = 0;

    // ──────────────────────────────── shared fields ─────────────────────────────

    public final byte type;

    /**
     * Used by onCreateViewHolder for every row and never created here, so it must be assigned
     * before the RecyclerView asks for its first view holder.
     */
    public LayoutInflater inflater;
    /**
     * Activity2 used as the Context for preferences, resources, databases, dialogs, the audio
     * helper and downloads; like inflater, it has to be set before binding or before any of those
     * calls.
     */
    public Activity2 language;

    /**
     * Created by updateResults if still null; it carries the delayed searchRunnable, and
     * updateResults cancels a pending post only when this field and searchRunnable are both set.
     */
    public Handler handler;
    /**
     * DelayedAction that updateResults creates with mode 9 for phrases and 11 for words; it is
     * reused across queries so removeCallbacks can cancel the previous post of the same object.
     */
    public Runnable searchRunnable;

    /**
     * Refreshed by every updateResults call (true when the display mode is 1); when true and an
     * item has an altScript, the main text shows that script followed by the plain text in
     * brackets, and the phonetic line is hidden.
     */
    public boolean showTranslations;
    /**
     * When true, binding shows only the highlighted item text and hides or skips the translation;
     * onCreateViewHolder also reads it to pick the _similar favourite layout at the moment each
     * holder is created.
     */
    public boolean showSimilar;
    /**
     * When true, binding hides the sound icons and the sound button instead of wiring them to
     * playback or download.
     */
    public boolean hideExtras;

    /**
     * Id of the row shown in expanded form; compared with each item's id during bind, and set to
     * -1 by updateResults when the query gets shorter.
     */
    public int selectedId;
    /**
     * Adapter position whose row shows the full failure progress bar and the retry button; every
     * other row hides both on bind.
     */
    public int failedPosition;

    /**
     * Adapter-wide id passed into download requests, the progress-bar tag and the exclusion check
     * behind the master switch; it is a different value from each item's own presentationId.
     */
    public int presentationId;

    /**
     * Source of ProgressInfo for the battery icons; it has to be set before any row is bound,
     * since both battery methods call it directly.
     */
    public ProgressRepository progressRepository;

    /**
     * Created on the first playback and then reused by both playPhraseAudio and playWordAudio.
     */
    public ContextHelper audioPlayer;
    public Object pendingObject;

    /**
     * Raw list holding GameItem objects for TYPE_PHRASES and WordItem objects otherwise;
     * onBindViewHolder casts each element to match type, so a list of the wrong kind fails at bind
     * time with a ClassCastException.
     */
    public ArrayList items;
    /**
     * Last query given to updateResults; every bind highlights it, and the next updateResults call
     * compares against it to decide whether the query changed.
     */
    public String query;

    /**
     * Optional label for the favourite count; both count methods do nothing while it is null.
     */
    public TextView countView;
    /**
     * Raw set checked with an item's int id, which Java boxes to Integer, so it must hold Integer
     * values for contains to match; its size is what the count methods display.
     */
    public HashSet favouriteIds;

    /**
     * Sets the view type of every row at once: true makes all rows favourite rows (type 2), false
     * makes all rows normal rows (type 1).
     */
    public boolean showFavouriteHeader;
    public GoalState headerView;

    /**
     * Colours read on every bind: primary is the base colour for highlighting, secondary the
     * colour of the bracketed plain text after an alternative script, and highlight the colour of
     * the matched query.
     */
    public int colorPrimary;
    public int colorSecondary;
    public int colorHighlight;

    // ──────────────────────────────── constructor ───────────────────────────────

    /**
     * @param type {@link #TYPE_PHRASES} for phrases, any other value for words
     */
    public SearchResultsAdapter(byte type) {
        super();
        // type is final, so one instance serves only phrases or only words for its whole life;
        // getItemCount, onCreateViewHolder, onBindViewHolder and updateResults all switch on it.
        this.type = type;
    }

    // ─────────────────────────── shared helpers ─────────────────────────────────

    /**
     * Builds the subtitle string shown below each search result (app / level / topic / subtopic).
     *
     * @param context         context object
     * @param appID           application identifier (2 = words, otherwise phrases)
     * @param presentationObj presentation ID
     * @return formatted subtitle string
     */
    public static String buildSubtitle(Activity2 context, int appID, int presentationObj) {
        // The language id chosen in preferences drives the app name, the level name and both
        // translation lookups below.
        int languageID     = AppPreferences.getLanguageId(context);
        String appName     = AppUtils.getAppName(appID, context, languageID);
        // The level name is looked up through the level id that getLevelId maps from the app id
        // and presentation id.
        String topicName   = AppUtils.getLevelName(context, appID, languageID,
                AppUtils.getLevelId(appID, context, presentationObj));

        // App id 2 reads from the words database; every other app id reads from the phrases
        // database.
        BaseDatabaseHelper local = appID == 2
                ? WordsDatabase.getInstance(context)
                : PhrasesDatabase.getInstance(context);

        // The nested subqueries walk from PresentationID to GroupRelations.GroupId, then to
        // Groups.TopicID, then to the topic translation for the chosen language; both ids are
        // spliced into the SQL text as numbers.
        String topicSQL = "Select LanguageTranslation from TopicTranslations where TopicID = " +
                "(Select TopicID from Groups where GroupID = " +
                "(Select GroupId from GroupRelations where PresentationID = " + presentationObj +
                ")) and LanguageID = " + languageID;

        // Same walk as topicSQL, but it goes through Groups.subtopicID to the subtopic
        // translation.
        String subtopicSQL = "Select LanguageTranslation from SubtopicTranslations where SubtopicID = " +
                "(Select subtopicID from Groups where GroupID = " +
                "(Select GroupId from GroupRelations where PresentationID = " + presentationObj +
                ")) and LanguageID = " + languageID;

        // Both parts stay empty when a query yields no row or the cursor is null, so the subtitle
        // still has all four parts and three separators.
        String topic    = "";
        String subtopic = "";

        // Only the first column of the first row is read and extra rows are ignored; the cursor is
        // closed whether it had rows or not.
        Cursor cursor = local.rawQuery(topicSQL);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                topic = cursor.getString(0);
            }
            cursor.close();
        }

        // The same variable is reused for the second query after the first cursor was closed.
        cursor = local.rawQuery(subtopicSQL);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                subtopic = cursor.getString(0);
            }
            cursor.close();
        }

        // Parts are joined with ': '; for example, app name Words, level A1, topic Food and no
        // subtopic row give 'Words: A1: Food: ', ending in a separator and a space.
        return appName + ": " + topicName + ": " + topic + ": " + subtopic;
    }

    /**
     * Highlights the first occurrence of {@code highlightTextString} inside {@code text},
     * returning a {@link SpannableString} that colours the matching substring.
     *
     * @param text                 full text to highlight in
     * @param color                default foreground color
     * @param highlightColor       color applied to the matched range
     * @param highlightTextString  the substring to find and colour
     * @return styled SpannableString
     */
    public static SpannableString highlightText(String text, int color,
            int highlightColor, String highlightTextString) {

        // The base span gives the whole text the default colour, so the unmatched part never falls
        // back to the TextView's own colour.
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A null or empty highlight string returns the text in the base colour only.
        if (highlightTextString != null && !highlightTextString.isEmpty()) {
            // The equalsIgnoreCase test is already covered by the lower-case contains test, so in
            // effect this is a case-insensitive substring search.
            if (text.equalsIgnoreCase(highlightTextString)
                    || text.toLowerCase().contains(highlightTextString.toLowerCase())) {

                // Only the first match is styled. For example, text ' (Rumah) ' and query 'rum'
                // give start 2 and end 5, so 'Rum' gets the highlight colour and bold.
                int startIndex = text.toLowerCase().indexOf(highlightTextString.toLowerCase());
                int endIndex   = startIndex + highlightTextString.length();
                // This colour span is added after the base span over the same characters, so the
                // matched range is drawn in the highlight colour.
                spannableString.setSpan(new ForegroundColorSpan(highlightColor),
                        startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Applies highlight spans for the search query to {@code object}. A partial match
     * gets a {@link HighlightSpan}, a full match a plain color span over the whole text.
     *
     * @param color          default color
     * @param colorHighlight highlight color
     * @param highLighText   the search query
     * @param object         text to render
     * @param object1        first text searched for the query
     * @param object2        text searched when neither {@code object1} nor {@code object} contains the query
     * @return styled SpannableString
     */
    public static SpannableString highlightQuery(int color, int colorHighlight,
            String highLighText, String object, String object1, String object2) {

        // Unlike highlightText, no base colour span is set here; unmatched characters keep the
        // TextView's own colour.
        SpannableString spannableString = new SpannableString(object);

        // Without a query, the text is returned with no spans.
        if (highLighText != null && !highLighText.isEmpty()) {
            // check picks the string in which the query is located: object1 first, then object,
            // then object2. The contains tests in this choice are case-sensitive, but the
            // equalsIgnoreCase tests are not.
            String check = object1;
            boolean phraseString;

            // For example, query 'pagi' with object1 'selamat pagi' is found directly, so check
            // stays object1; with object1 'Pagi' the equalsIgnoreCase test keeps object1 as well.
            if (!check.contains(highLighText) && !check.equalsIgnoreCase(highLighText)) {
                if (!object.contains(highLighText) && !object.equalsIgnoreCase(highLighText)) {
                    check = object2;
                } else {
                    check = object;
                }
            }

            // The index is found in check, but the spans go onto object, so the highlighted
            // characters match the query only where check and object agree at that position. For
            // example, object 'Selamat pagi', check 'selamat pagi' and query 'pagi' give start 8
            // and end 12.
            int startIndex = check.toLowerCase().indexOf(highLighText.toLowerCase());
            int endIndex   = startIndex + highLighText.length();

            // A whole-string case-insensitive match of check switches to a plain colour span over
            // all of object, replacing the computed range: check 'Pagi' with query 'pagi' styles
            // object from 0 to its full length.
            if (check.equalsIgnoreCase(highLighText)) {
                phraseString = false;
                endIndex   = object.length();
                startIndex = 0;
            } else {
                // Partial matches use HighlightSpan, which gets both colours.
                phraseString = true;
            }

            // startIndex is -1 when even the fallback string lacks the query, and endIndex can
            // pass object's length when check is longer; in either case nothing is styled.
            if (startIndex > -1 && endIndex <= object.length()) {
                if (phraseString) {
                    spannableString.setSpan(new HighlightSpan(color, colorHighlight),
                            startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(colorHighlight),
                            startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Bold is added for both match kinds over the same range as the colour span.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    // ─────────────────────────── network / download actions ─────────────────────

    /**
     * Starts downloading the level files for a phrase (appID=3).
     *
     * @param id       presentation ID of the phrase item
     * @param position position in the adapter list
     * @return true if the download was initiated, false on no-internet / not-logged-in dialog
     */
    public boolean requestPhraseDownload(final int id, int position) {
        // language serves as the Context for the connectivity check, the dialogs and the
        // downloader.
        final Context context = this.language;

        // A network type of 0 is handled as no connection: the internet dialog is shown and false
        // is returned without starting anything.
        if (AppUtils.getNetworkType(context) == 0) {
            new AlertDialogBuilder().show(context,
                    context.getString(R.string.internet_connection_title),
                    context.getString(R.string.internet_connection_message));
        } else {
            // only signed-in, non-anonymous users may download
            if (FirebaseAuth.getInstance().d() != null && !FirebaseAuth.getInstance().d().t()) {
                // The local named presentationID holds the level id that getLevelId returns for
                // app 3 and the given id; the adapter's presentationId field is passed separately
                // as the second argument below.
                int presentationID = AppUtils.getLevelId(3, context, id);
                // The downloader singleton gets app 3, the adapter's presentationId, 1, the level
                // id, null, 3 and the list position. The first four values are the same sequence
                // that onBindViewHolder writes into the progress-bar tag.
                ResourceDownloader.getInstance(context, true)
                        .downloadLevelFiles(3, this.presentationId, 1, presentationID, null, 3, position);
                return true;
            }
            // This is reached online when the user check fails: PopupDialog type 9 with
            // SettingsUtils mode 18 is shown, and the method falls through to return false.
            PopupDialog d = new PopupDialog((byte) 9, context, new SettingsUtils((byte) 18));
            d.showDialogByType(true);
        }
        return false;
    }

    /**
     * Starts downloading the level files for a word (appID=2).
     *
     * @param id       presentation ID of the word item
     * @param position position in the adapter list
     * @return true if the download was initiated
     */
    public boolean requestWordDownload(final int id, int position) {
        // Mirrors requestPhraseDownload for app 2; apart from the app id, only the action object
        // handed to the popup differs.
        final Context context = this.language;

        if (AppUtils.getNetworkType(context) == 0) {
            new AlertDialogBuilder().show(context,
                    context.getString(R.string.internet_connection_title),
                    context.getString(R.string.internet_connection_message));
        } else {
            // only signed-in, non-anonymous users may download
            if (FirebaseAuth.getInstance().d() != null && !FirebaseAuth.getInstance().d().t()) {
                // Level id for app 2 from the word id, passed to the downloader with the adapter's
                // presentationId and the position; true tells the caller the request went out.
                int presentationID = AppUtils.getLevelId(2, context, id);
                ResourceDownloader.getInstance(context, true)
                        .downloadLevelFiles(2, this.presentationId, 1, presentationID, null, 2, position);
                return true;
            }
            // Shown when the user check fails, with MemberPromptAction mode 18 in place of the
            // phrase variant's SettingsUtils.
            PopupDialog d = new PopupDialog((byte) 9, context, new MemberPromptAction((byte) 18));
            d.showDialogByType(true);
        }
        return false;
    }

    // ─────────────────────────── battery views ──────────────────────────────────

    /**
     * Updates the progress battery icon for a phrase.
     *
     * @param id      phrase item ID
     * @param battery the battery view to update
     */
    public void updatePhraseBattery(int id, batteryImageView battery) {
        int presentationID = id;

        // Progress is read for app 3 and this id, and the battery is made visible before the icon
        // is chosen, so a battery hidden earlier becomes visible again.
        ProgressInfo progressObj = progressRepository.getProgress(presentationID, 3);
        battery.setVisibility(View.VISIBLE);

        // Icon choice: zero progress gets one icon, partial progress another, and once progress
        // reaches 1.0 each level from 0 to 5 selects its own image. A level outside 0–5 sets no
        // image, so the view keeps whatever it showed before.
        if (progressObj.progress == 0.0f) {
            battery.setImageResource(2131231743);
        } else if (progressObj.progress < 1.0f) {
            battery.setImageResource(2131231744);
        } else {
            switch (progressObj.level) {
                case 0:
                    battery.setImageResource(2131231749);
                    break;
                case 1:
                    battery.setImageResource(2131231745);
                    break;
                case 2:
                    battery.setImageResource(2131231746);
                    break;
                case 3:
                    battery.setImageResource(2131231747);
                    break;
                case 4:
                    battery.setImageResource(2131231748);
                    break;
                case 5:
                    battery.setImageResource(2131231749);
                    break;
            }
        }

        // Press-fade handling on the battery releases into a ProgressClickListener with mode 20,
        // this adapter and the progress just read, so the listener acts on the values from this
        // bind.
        PressFadeTouchListener batteryPress = new PressFadeTouchListener(battery, true);
        batteryPress.setOnReleaseListener(new ProgressClickListener((byte) 20, this, progressObj, false));
    }

    /**
     * Updates the progress battery icon for a word.
     *
     * @param id      word item ID
     * @param battery the battery view to update
     */
    public void updateWordBattery(int id, batteryImageView battery) {
        int presentationID = id;

        // Same flow as updatePhraseBattery, but progress is read for app 2.
        ProgressInfo progressObj = progressRepository.getProgress(presentationID, 2);
        battery.setVisibility(View.VISIBLE);

        if (progressObj.progress == 0.0f) {
            battery.setImageResource(2131231743);
        } else if (progressObj.progress < 1.0f) {
            battery.setImageResource(2131231744);
        } else {
            switch (progressObj.level) {
                case 0:
                    battery.setImageResource(2131231749);
                    break;
                case 1:
                    battery.setImageResource(2131231745);
                    break;
                case 2:
                    battery.setImageResource(2131231746);
                    break;
                case 3:
                    battery.setImageResource(2131231747);
                    break;
                case 4:
                    battery.setImageResource(2131231748);
                    break;
                case 5:
                    battery.setImageResource(2131231749);
                    break;
            }
        }

        // Word batteries use ProgressClickListener mode 21 where phrase batteries use mode 20.
        PressFadeTouchListener batteryPress = new PressFadeTouchListener(battery, true);
        batteryPress.setOnReleaseListener(new ProgressClickListener((byte) 21, this, progressObj, false));
    }

    // ─────────────────────────── audio ──────────────────────────────────────────

    /**
     * Plays the audio for a phrase item.
     *
     * @param id phrase item ID
     */
    public void playPhraseAudio(int id) {
        // The player is created with language as context on the first call and then shared with
        // playWordAudio.
        if (audioPlayer == null) {
            audioPlayer = new ContextHelper(this.language);
        }
        audioPlayer.play(3, 1.0f, id);
    }

    /**
     * Plays the audio for a word item.
     *
     * @param id word item ID
     */
    public void playWordAudio(int id) {
        // Shares the lazily created player with playPhraseAudio and plays with app 2 in place of
        // app 3.
        if (audioPlayer == null) {
            audioPlayer = new ContextHelper(this.language);
        }
        audioPlayer.play(2, 1.0f, id);
    }

    // ─────────────────────────── RecyclerView overrides ─────────────────────────

    @Override
    public final int getItemCount() {
        // Both branches count the same list; a null list reports zero rows, so the adapter can be
        // attached before updateResults first runs.
        switch (type) {
            case TYPE_PHRASES:
                return this.items == null ? 0 : this.items.size();
            default:
                return this.items == null ? 0 : this.items.size();
        }
    }

    /**
     * Every row gets the same view type, set by showFavouriteHeader: 2 for favourite rows, 1 for
     * normal rows. Position is ignored, so changing the flag changes the layout of every row bound
     * afterwards.
     */
    @Override
    public final int getItemViewType(int position) {
        // Both types use the same two view types:
        // 1 = normal item, 2 = favourite item
        return showFavouriteHeader ? 2 : 1;
    }

    /**
     * Dispatches first on type and then on the holder's view type, and casts the holder to the
     * class onCreateViewHolder made for that pair. Each branch resets the visibility, text and
     * listeners it touches, because holders are recycled and would otherwise keep state from an
     * earlier item. A null item leaves the holder as it is.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (type) {

            case TYPE_PHRASES: {
                // ── PHRASE binding ─────────────────────────────────────────────
                final int sPresentationId = this.presentationId;
                // Fields are copied to locals once per bind; the listeners built below receive
                // this adapter itself, so they read its fields when they run, not these copies.
                final boolean sHideExtras = this.hideExtras;
                final int sColorSecondary  = this.colorSecondary;
                final boolean sShowSimilar = this.showSimilar;
                final int sColorPrimary    = this.colorPrimary;
                final int sColorHighlight  = this.colorHighlight;
                final Activity2 phraseActivity = this.language;
                // The cast follows type, so items must hold GameItem objects in this branch.
                final GameItem phraseItemRef = (GameItem) items.get(position);

                if (phraseItemRef != null) {
                    switch (viewHolder.getItemViewType()) {

                        case 1: {   // Normal phrase row
                            // MediaCache's answer for app 3 and the item's archiveId decides the
                            // image, the sound icons' alpha and whether taps play audio or start a
                            // download.
                            boolean soundArchiveExists = MediaCache.soundArchiveExists(
                                    phraseActivity, 3, phraseItemRef.archiveId);

                            final PhraseViewHolder pNormalViewHolder = (PhraseViewHolder) viewHolder;

                            SwitchCompat        pmaster_link        = pNormalViewHolder.masterSwitch;
                            ImageView           psound_icon_last    = pNormalViewHolder.soundIconLast;
                            TextView            pitemDescription    = pNormalViewHolder.description;
                            TextView            pitemIsTranslation  = pNormalViewHolder.expandedTranslation;
                            TextView            pitemLevelDescription = pNormalViewHolder.levelDescription;
                            batteryImageView    pitemLevelBattery   = pNormalViewHolder.battery;
                            View                pitemIsFavourite    = pNormalViewHolder.favouriteContainer;
                            TextView            pitemTranslation    = pNormalViewHolder.translation;
                            ImageView           pitemIsFavouriteR   = pNormalViewHolder.retryButton;
                            ImageView           pitemSound          = pNormalViewHolder.soundButton;
                            ImageView           psound_icon         = pNormalViewHolder.soundIcon;
                            TextView            pitemDescriptionTranslation = pNormalViewHolder.expandedText;
                            TextView            pitemLevelPhonetic  = pNormalViewHolder.phonetic;
                            ProgressBar         pprogress_bar       = pNormalViewHolder.progressBar;
                            ImageView           pimgFav             = pNormalViewHolder.favouriteIconExpanded;
                            ImageView           pimgFav1            = pNormalViewHolder.favouriteIcon;
                            TextView            pitemWordName       = pNormalViewHolder.itemText;
                            RoundedImageViewAllForSearchV2 pitemImg = pNormalViewHolder.image;

                            // bottom dash padding for last item
                            if (position == items.size() - 1) {
                                // The last row gets bottom padding of the action_bar_dash_size
                                // dimension; every other row is reset to zero, because a recycled
                                // holder may have been the last row before.
                                pNormalViewHolder.container.setPadding(0, 0, 0,
                                    phraseActivity.getResources().getDimensionPixelSize(R.dimen.action_bar_dash_size));
                            } else {
                                pNormalViewHolder.container.setPadding(0, 0, 0, 0);
                            }

                            // A tap on the row is handled by ItemRowClickListener mode 3, which
                            // gets the item, its position, the holder and the archive flag.
                            PressFadeTouchListener pmasterLinkListener = new PressFadeTouchListener(pNormalViewHolder.itemRow, 0);
                            ItemRowClickListener pListenermasterLink = new ItemRowClickListener(this, phraseItemRef, position,
                                pNormalViewHolder, soundArchiveExists, (byte) 3);

                            pmasterLinkListener.setOnReleaseListener(pListenermasterLink);

                            int selectedPhrase = this.selectedId;

                            // the selected item is shown expanded
                            if (selectedPhrase == phraseItemRef.id) {
                                // pListener1 (mode 1) becomes the tap action of the dimmed sound
                                // icons further down when the archive is missing.
                                View.OnClickListener pListener1 = new PhraseDownloadClickListener(this, phraseItemRef, pNormalViewHolder, (byte) 1);

                                pitemImg.setAppID(3);
                                // With the archive present, the fixed resource is cleared and the
                                // item's image is shown. Without it, the item image is cleared, a
                                // fixed resource is shown, and a tap on the image runs the mode 2
                                // download listener.
                                if (soundArchiveExists) {
                                    pitemImg.setImageResource(0);
                                    pitemImg.setImage(phraseItemRef.imageId);
                                } else {
                                    pitemImg.setImage(0);
                                    pitemImg.setImageResource(2131232139);
                                    PhraseDownloadClickListener downloadClick = new PhraseDownloadClickListener(this, phraseItemRef,
                                        pNormalViewHolder, (byte) 2);
                                    pitemImg.setOnClickListener(downloadClick);
                                }

                                // With showSimilar, only the highlighted text is shown and the
                                // translation view becomes invisible. Otherwise the translation is
                                // built with the query highlighted, and the main text is either
                                // the highlighted text or, in translation mode with a non-empty
                                // altScript, the highlighted script followed by ' (text) ' in the
                                // secondary colour.
                                if (sShowSimilar) {
                                    pitemTranslation.setVisibility(View.INVISIBLE);
                                    pitemWordName.setText(highlightQuery(sColorPrimary, sColorHighlight, this.query, phraseItemRef.text, phraseItemRef.searchText, phraseItemRef.altText));
                                } else {
                                    pitemTranslation.setText(phraseItemRef.buildTranslation(phraseActivity, this.query, sColorPrimary, sColorHighlight));
                                    // altScript is read with isEmpty, so it must be non-null for
                                    // every item shown while showSimilar is off.
                                    if (!showTranslations || phraseItemRef.altScript.isEmpty()) {
                                        pitemWordName.setText(highlightQuery(sColorPrimary, sColorHighlight, this.query, phraseItemRef.text, phraseItemRef.searchText, phraseItemRef.altText));
                                    } else {
                                        pitemWordName.setText(TextUtils.concat(
                                            AppUtils.highlightAltScript(sColorPrimary, sColorHighlight, this.query, phraseItemRef.altScript, phraseItemRef.altScriptSearch),
                                            highlightText(" (" + phraseItemRef.text + ") ", sColorSecondary, sColorHighlight, this.query)));
                                    }
                                }

                                // Favourite icons appear only when favourites are enabled in
                                // preferences; both icons show the filled or empty image according
                                // to favouriteIds, and the expanded icon gets a
                                // PhraseBookmarkListener in mode 1.
                                if (AppPreferences.isFavouritesEnabled(phraseActivity)) {
                                    pimgFav1.setVisibility(View.VISIBLE);
                                    pimgFav.setVisibility(View.VISIBLE);
                                    if (favouriteIds.contains(phraseItemRef.id)) {
                                        pimgFav1.setImageResource(2131232136);
                                        pimgFav.setImageResource(2131232136);
                                    } else {
                                        pimgFav1.setImageResource(2131232135);
                                        pimgFav.setImageResource(2131232135);
                                    }

                                    PressFadeTouchListener listener = new PressFadeTouchListener(pimgFav, true);
                                    PhraseBookmarkListener bookmarkListener = new PhraseBookmarkListener(this, phraseItemRef, pNormalViewHolder, (byte) 1);
                                    listener.setOnReleaseListener(bookmarkListener);
                                } else {
                                    // With favourites off, the container and both icons become
                                    // invisible but keep their space in the layout.
                                    pitemIsFavourite.setVisibility(View.INVISIBLE);
                                    pimgFav1.setVisibility(View.INVISIBLE);
                                    pimgFav.setVisibility(View.INVISIBLE);
                                }

                                // The two ExpandTask steps are posted to the current thread's
                                // looper, so they run after this bind returns: step 0 after 15 ms,
                                // then step 1 after 25 ms.
                                new Handler().postDelayed(new ExpandTask(pNormalViewHolder, (byte) 0), 15L);
                                new Handler().postDelayed(new ExpandTask(pNormalViewHolder, (byte) 1), 25L);

                                String phrasePhonetic = phraseItemRef.phonetic;
                                // Phonetics are shown between slashes, so 'ru-mah' becomes
                                // '/ru-mah/', and only when they are present and translation mode
                                // is off; otherwise the line is removed from the layout.
                                if (phrasePhonetic != null && !phrasePhonetic.isEmpty() && !showTranslations) {
                                    phrasePhonetic = "/" + phrasePhonetic + "/";
                                    pitemLevelPhonetic.setVisibility(View.VISIBLE);
                                    pitemLevelPhonetic.setText(phrasePhonetic);
                                } else {
                                    pitemLevelPhonetic.setVisibility(View.GONE);
                                }

                                // Battery icon and its tap handler come from the item's progress
                                // for app 3.
                                updatePhraseBattery(phraseItemRef.id, pitemLevelBattery);
                                // The subtitle runs two SQL queries on every bind of the expanded
                                // row.
                                pitemLevelDescription.setText(buildSubtitle(phraseActivity, 3, phraseItemRef.presentationId));

                                // The expanded detail views follow the same showSimilar and
                                // altScript rules as the main text above.
                                if (sShowSimilar) {
                                    pitemIsTranslation.setVisibility(View.GONE);
                                    pitemDescriptionTranslation.setText(
                                        highlightQuery(sColorPrimary, sColorHighlight, this.query, phraseItemRef.text, phraseItemRef.searchText, phraseItemRef.altText));
                                } else {
                                    pitemIsTranslation.setText(phraseItemRef.buildTranslation(phraseActivity, this.query, sColorPrimary, sColorHighlight));
                                    if (!showTranslations || phraseItemRef.altScript.isEmpty()) {
                                        pitemDescriptionTranslation.setText(highlightQuery(sColorPrimary, sColorHighlight, this.query, phraseItemRef.text, phraseItemRef.searchText, phraseItemRef.altText));
                                    } else {
                                        pitemDescriptionTranslation.setText(TextUtils.concat(
                                            AppUtils.highlightAltScript(sColorPrimary, sColorHighlight, this.query, phraseItemRef.altScript, phraseItemRef.altScriptSearch),
                                            highlightText(" (" + phraseItemRef.text + ") ", sColorSecondary, sColorHighlight, this.query)));
                                    }
                                }

                                // formality 0 picks the formal description; any other value picks
                                // the informal one.
                                if (phraseItemRef.formality == 0) {
                                    pitemDescription.setText(R.string.vocabulary_phrase_description_formal);
                                } else {
                                    pitemDescription.setText(R.string.vocabulary_phrase_description_informal);
                                }

                                // With extras shown and no archive, both icons are dimmed to 0.5
                                // and a tap starts the download. With the archive, they get
                                // press-fade handlers releasing into ReportListenerHolder mode 16
                                // and TaggedDispatcher mode 21.
                                if (sHideExtras) {
                                    psound_icon_last.setVisibility(View.GONE);
                                    psound_icon.setVisibility(View.GONE);
                                } else {
                                    if (!soundArchiveExists) {
                                        psound_icon_last.setAlpha(0.5f);
                                        psound_icon.setAlpha(0.5f);
                                        psound_icon_last.setOnClickListener(pListener1);
                                        psound_icon.setOnClickListener(pListener1);
                                    } else {
                                        PressFadeTouchListener lastSoundListener = new PressFadeTouchListener(psound_icon_last, true);
                                        ReportListenerHolder cListener = new ReportListenerHolder(this, phraseItemRef, (byte) 16);
                                        lastSoundListener.setOnReleaseListener(cListener);

                                        PressFadeTouchListener pSoundIconListener = new PressFadeTouchListener(psound_icon, true);
                                        pSoundIconListener.setOnReleaseListener(new TaggedDispatcher(this, phraseItemRef, (byte) 21));
                                    }
                                }

                                // The report button releases into RuleButtonClickListener mode 18
                                // with this item.
                                PressFadeTouchListener reportListener = new PressFadeTouchListener(pNormalViewHolder.reportButton, true);
                                reportListener.setOnReleaseListener(new RuleButtonClickListener(this, phraseItemRef, (byte) 18));

                                // The listener is removed before setChecked so that showing this
                                // item's state does not fire a listener left from an earlier item,
                                // and is attached again afterwards. The switch is on unless
                                // AppUtils reports the item excluded for this presentationId and
                                // app 3.
                                pmaster_link.setOnCheckedChangeListener(null);
                                pmaster_link.setChecked(!AppUtils.isExcluded(phraseActivity, sPresentationId, 3, phraseItemRef.id));
                                pmaster_link.setOnCheckedChangeListener(new SwitchChangeListener(this, phraseItemRef, (byte) 0));

                                // The collapse button gets CollapseClickListener mode 16 on the
                                // same holder.
                                pNormalViewHolder.collapseButton.setOnClickListener(new CollapseClickListener(pNormalViewHolder, (byte) 16));

                            } else {
                                // Collapsed rows show no image, so both image sources are cleared.
                                pitemImg.setImageResource(0);
                                pitemImg.setImage(0);

                                // Only the collapsed favourite icon is used here, with a
                                // PhraseBookmarkListener in mode 0.
                                if (AppPreferences.isFavouritesEnabled(phraseActivity)) {
                                    pimgFav1.setVisibility(View.VISIBLE);
                                    if (favouriteIds.contains(phraseItemRef.id)) {
                                        pimgFav1.setImageResource(2131232136);
                                    } else {
                                        pimgFav1.setImageResource(2131232135);
                                    }

                                    PressFadeTouchListener listener2 = new PressFadeTouchListener(pimgFav1, true);
                                    PhraseBookmarkListener listener21 = new PhraseBookmarkListener(this, phraseItemRef, pNormalViewHolder, (byte) 0);
                                    listener2.setOnReleaseListener(listener21);
                                } else {
                                    pimgFav1.setVisibility(View.INVISIBLE);
                                }

                                // The sound button has full alpha and plays through
                                // DateClickAction mode 19 when the archive exists; otherwise it is
                                // dimmed to 0.6 and no tap handler is set here.
                                if (sHideExtras) {
                                    pitemSound.setVisibility(View.GONE);
                                } else {
                                    pitemSound.setImageResource(2131232177);
                                    if (soundArchiveExists) {
                                        pitemSound.setAlpha(1.0f);
                                        new PressFadeTouchListener(pitemSound, true).setOnReleaseListener(new DateClickAction(this, phraseItemRef, (byte) 19));
                                    } else {
                                        pitemSound.setAlpha(0.6f);
                                    }
                                }

                                if (sShowSimilar) {
                                    pitemTranslation.setVisibility(View.INVISIBLE);
                                    pitemWordName.setText(highlightQuery(sColorPrimary, sColorHighlight, this.query, phraseItemRef.text, phraseItemRef.searchText, phraseItemRef.altText));
                                } else {
                                    pitemTranslation.setText(phraseItemRef.buildTranslation(phraseActivity, this.query, sColorPrimary, sColorHighlight));
                                    if (!showTranslations || phraseItemRef.altScript.isEmpty()) {
                                        pitemWordName.setText(highlightQuery(sColorPrimary, sColorHighlight, this.query, phraseItemRef.text, phraseItemRef.searchText, phraseItemRef.altText));
                                    } else {
                                        pitemWordName.setText(TextUtils.concat(
                                            AppUtils.highlightAltScript(sColorPrimary, sColorHighlight, this.query, phraseItemRef.altScript, phraseItemRef.altScriptSearch),
                                            highlightText(" (" + phraseItemRef.text + ") ", sColorSecondary, sColorHighlight, this.query)));
                                    }
                                }

                                // The layouts are forced into the collapsed state: the collapsed
                                // parts open and the expanded part closed.
                                pNormalViewHolder.collapsedLayout.setExpanded(true);
                                pNormalViewHolder.collapsedSubLayout.setExpanded(true);
                                pNormalViewHolder.expandedLayout.setExpanded(false);

                                // detailsLayout goes through collapse() only if it was open;
                                // otherwise it is set closed directly.
                                if (pNormalViewHolder.detailsLayout.expanded) {
                                    pNormalViewHolder.detailsLayout.collapse();
                                } else {
                                    pNormalViewHolder.detailsLayout.setExpanded(false);
                                }
                            }

                            // These views get a fresh ViewClickListener on every bind, in both the
                            // expanded and the collapsed case.
                            pitemIsFavourite.setOnClickListener(new ViewClickListener());
                            pNormalViewHolder.expandedContainer.setOnClickListener(new ViewClickListener());
                            pitemIsTranslation.setOnClickListener(new ViewClickListener());
                            pitemDescriptionTranslation.setOnClickListener(new ViewClickListener());
                            pitemLevelBattery.setOnClickListener(new ViewClickListener());
                            pitemDescription.setOnClickListener(new ViewClickListener());
                            pitemLevelPhonetic.setOnClickListener(new ViewClickListener());
                            pitemLevelDescription.setOnClickListener(new ViewClickListener());

                            // The tag has the form app_presentationId_1_levelId_bar; for example,
                            // presentationId 7 and level id 12 give '3_7_1_12_bar'. It is set on
                            // every bind, so a recycled bar always carries the key of its current
                            // item.
                            String resMap = "3" + "_" + sPresentationId + "_" + "1" + "_" + AppUtils.getLevelId(3, phraseActivity, phraseItemRef.presentationId) + "_bar";
                            pprogress_bar.setTag(resMap);

                            // Only the row at failedPosition shows the full red-state bar and the
                            // retry button.
                            if (position == failedPosition) {
                                pprogress_bar.setVisibility(View.VISIBLE);
                                pprogress_bar.setProgress(100);
                                pprogress_bar.setProgressDrawable(phraseActivity.getDrawable(R.drawable.custom_progress_levels_fail));
                                pitemIsFavouriteR.setVisibility(View.VISIBLE);
                                // Retry runs PhraseDownloadClickListener mode 0 with this item and
                                // holder.
                                PhraseDownloadClickListener listener = new PhraseDownloadClickListener(
                                        this, phraseItemRef, pNormalViewHolder, (byte) 0);
                                pitemIsFavouriteR.setOnClickListener(listener);
                            } else {
                                // Other rows hide the bar and the retry button and reset the
                                // drawable to the download style, which removes any failure
                                // styling left on a recycled holder.
                                pprogress_bar.setVisibility(View.GONE);
                                pitemIsFavouriteR.setVisibility(View.GONE);
                                pprogress_bar.setProgressDrawable(phraseActivity.getDrawable(R.drawable.custom_progress_levels_download));
                            }
                            break;
                        }

                        case 2: {   // Favourite row
                            // The favourite holder carries its own text, toggle, button, container
                            // and battery views.
                            PhraseFavouriteViewHolder pFavouriteViewHolder = (PhraseFavouriteViewHolder) viewHolder;

                            TextView pfavCount     = pFavouriteViewHolder.secondaryText;
                            View     pfavIsFavourite = pFavouriteViewHolder.favouriteToggle;
                            View     pitemsDash    = pFavouriteViewHolder.container;

                            // Favourite rows pad the last row by three times the dash dimension,
                            // where normal rows use one.
                            if (position == items.size() - 1) {
                                pitemsDash.setPadding(0, 0, 0,
                                    phraseActivity.getResources().getDimensionPixelSize(R.dimen.action_bar_dash_size) * 3);
                            } else {
                                pitemsDash.setPadding(0, 0, 0, 0);
                            }

                            // The toggle's selected state mirrors favouriteIds on each bind.
                            boolean favourite = favouriteIds.contains(phraseItemRef.id);
                            pfavIsFavourite.setSelected(favourite);

                            // One FavouriteClickListener in mode 14 serves both the favourite
                            // button and the toggle.
                            FavouriteClickListener pFavouriteListener = new FavouriteClickListener(this, phraseItemRef, pFavouriteViewHolder, (byte) 14);
                            PressFadeTouchListener listener71 = new PressFadeTouchListener(pFavouriteViewHolder.favouriteButton, 0);
                            listener71.setOnReleaseListener(pFavouriteListener);

                            PressFadeTouchListener listener6 = new PressFadeTouchListener(pfavIsFavourite, 0);
                            listener6.setOnReleaseListener(pFavouriteListener);

                            TextView pFavouriteMainText = pFavouriteViewHolder.mainText;

                            // With showSimilar, only mainText gets text and secondaryText is left
                            // as it was. Otherwise mainText shows the translation and
                            // secondaryText the highlighted text or alternative script.
                            if (sShowSimilar) {
                                pFavouriteMainText.setText(highlightQuery(
                                        sColorPrimary, sColorHighlight, this.query,
                                        phraseItemRef.text, phraseItemRef.searchText, phraseItemRef.altText));
                            } else {
                                pFavouriteMainText.setText(phraseItemRef.buildTranslation(phraseActivity, this.query,
                                        sColorPrimary, sColorHighlight));
                                if (!showTranslations || phraseItemRef.altScript.isEmpty()) {
                                    pfavCount.setText(highlightQuery(sColorPrimary, sColorHighlight,
                                            this.query, phraseItemRef.text,
                                            phraseItemRef.searchText, phraseItemRef.altText));
                                } else {
                                    pfavCount.setText(TextUtils.concat(
                                            AppUtils.highlightAltScript(sColorPrimary, sColorHighlight, this.query,
                                                    phraseItemRef.altScript, phraseItemRef.altScriptSearch),
                                            highlightText(" (" + phraseItemRef.text + ") ",
                                                    sColorSecondary, sColorHighlight, this.query)));
                                }
                            }

                            // The battery frame is made visible, and the battery shows this item's
                            // progress for app 3.
                            pFavouriteViewHolder.batteryFrame.setVisibility(View.VISIBLE);
                            updatePhraseBattery(phraseItemRef.id, pFavouriteViewHolder.battery);
                            break;
                        }
                    }
                }
                break;
            }

            default: {
                // ── WORD binding ───────────────────────────────────────────────
                final int sPresentationId = this.presentationId;
                final boolean sHideExtras = this.hideExtras;
                final int sColorSecondary = this.colorSecondary;
                final boolean sShowSimilar = this.showSimilar;
                final int sColorPrimary = this.colorPrimary;
                final int sColorHighlight = this.colorHighlight;
                final Activity2 wordActivity = this.language;
                // The cast follows type, so items must hold WordItem objects in this branch.
                final WordItem wordItemRef = (WordItem) items.get(position);

                if (wordItemRef != null) {
                    switch (viewHolder.getItemViewType()) {

                        case 1: {   // Normal word row
                            // The archive check uses app 2 and the word's archiveId.
                            boolean soundArchiveExists = MediaCache.soundArchiveExists(
                                    wordActivity, 2, wordItemRef.archiveId);

                            final WordViewHolder wNormalViewHolder = (WordViewHolder) viewHolder;

                            SwitchCompat     wmaster_link                = wNormalViewHolder.masterSwitch;
                            ImageView        wsound_icon_last            = wNormalViewHolder.soundIconLast;
                            TextView         wdescription_translation    = wNormalViewHolder.expandedTranslation;
                            TextView         witemLevelDescription       = wNormalViewHolder.levelDescription;
                            TextView         wgrammarInfo                = wNormalViewHolder.grammarInfo;
                            batteryImageView witemLevelBattery           = wNormalViewHolder.battery;
                            View             witemIsFavourite            = wNormalViewHolder.favouriteContainer;
                            TextView         witemTranslation            = wNormalViewHolder.translation;
                            ImageView        witemIsFavouriteR           = wNormalViewHolder.retryButton;
                            ImageView        wsound_button               = wNormalViewHolder.soundButton;
                            ImageView        wsound_icon                 = wNormalViewHolder.soundIcon;
                            TextView         witemDescription_translation = wNormalViewHolder.expandedText;
                            TextView         witemPhonetic               = wNormalViewHolder.phonetic;
                            ProgressBar      wprogress_bar               = wNormalViewHolder.progressBar;
                            ImageView        wimgFav                     = wNormalViewHolder.favouriteIconExpanded;
                            ImageView        wimgFav1                    = wNormalViewHolder.favouriteIcon;
                            TextView         witemWordName               = wNormalViewHolder.itemText;
                            RoundedImageViewAllForSearchV2 witemImg      = wNormalViewHolder.image;

                            // bottom dash padding for last item
                            if (position == items.size() - 1) {
                                wNormalViewHolder.container.setPadding(0, 0, 0,
                                    wordActivity.getResources().getDimensionPixelSize(R.dimen.action_bar_dash_size));
                            } else {
                                wNormalViewHolder.container.setPadding(0, 0, 0, 0);
                            }

                            PressFadeTouchListener wmasterLinkListener = new PressFadeTouchListener(wNormalViewHolder.itemRow, 0);
                            // Word rows use ItemRowClickListener mode 4 where phrase rows use mode
                            // 3.
                            ItemRowClickListener wListenermasterLink = new ItemRowClickListener(this, wordItemRef, position,
                                wNormalViewHolder, soundArchiveExists, (byte) 4);

                            wmasterLinkListener.setOnReleaseListener(wListenermasterLink);

                            int selectedPhrase = this.selectedId;

                            // the selected item is shown expanded
                            if (selectedPhrase == wordItemRef.id) {
                                // wListener (mode 1) becomes the tap action of the dimmed sound
                                // icons further down.
                                View.OnClickListener wListener = new WordDownloadClickListener(this, wordItemRef, wNormalViewHolder, (byte) 1);

                                witemImg.setAppID(2);
                                if (soundArchiveExists) {
                                    witemImg.setImageResource(0);
                                    witemImg.setImage(wordItemRef.imageId);
                                } else {
                                    witemImg.setImage(0);
                                    witemImg.setImageResource(2131232139);
                                    // Without the archive, a tap on the placeholder image runs
                                    // WordDownloadClickListener mode 2.
                                    witemImg.setOnClickListener(new WordDownloadClickListener(this, wordItemRef, wNormalViewHolder, (byte) 2));
                                }

                                if (sShowSimilar) {
                                    witemTranslation.setVisibility(View.INVISIBLE);
                                    witemWordName.setText(highlightQuery(sColorPrimary, sColorHighlight, this.query, wordItemRef.text, wordItemRef.searchText, wordItemRef.altText));
                                } else {
                                    witemTranslation.setText(wordItemRef.buildTranslation(wordActivity, this.query, sColorPrimary, sColorHighlight));
                                    // altScript must be non-null for every word item here, as
                                    // isEmpty is called on it.
                                    if (!showTranslations || wordItemRef.altScript.isEmpty()) {
                                        witemWordName.setText(highlightQuery(sColorPrimary, sColorHighlight, this.query, wordItemRef.text, wordItemRef.searchText, wordItemRef.altText));
                                    } else {
                                        witemWordName.setText(TextUtils.concat(
                                            AppUtils.highlightAltScript(sColorPrimary, sColorHighlight, this.query, wordItemRef.altScript, wordItemRef.altScriptSearch),
                                            highlightText(" (" + wordItemRef.text + ") ", sColorSecondary, sColorHighlight, this.query)));
                                    }
                                }

                                // Favourite icons are shown as in the phrase branch, but the
                                // expanded icon gets a WordBookmarkListener in mode 1.
                                if (AppPreferences.isFavouritesEnabled(wordActivity)) {
                                    wimgFav1.setVisibility(View.VISIBLE);
                                    wimgFav.setVisibility(View.VISIBLE);
                                    if (favouriteIds.contains(wordItemRef.id)) {
                                        wimgFav1.setImageResource(2131232136);
                                        wimgFav.setImageResource(2131232136);
                                    } else {
                                        wimgFav1.setImageResource(2131232135);
                                        wimgFav.setImageResource(2131232135);
                                    }

                                    PressFadeTouchListener wListener2 = new PressFadeTouchListener(wimgFav, true);
                                    WordBookmarkListener wListener21 = new WordBookmarkListener(this, wordItemRef, wNormalViewHolder, (byte) 1);
                                    wListener2.setOnReleaseListener(wListener21);
                                } else {
                                    witemIsFavourite.setVisibility(View.INVISIBLE);
                                    wimgFav1.setVisibility(View.INVISIBLE);
                                    wimgFav.setVisibility(View.INVISIBLE);
                                }

                                // WordExpandTask steps 0 and 1 run after this bind, at 15 ms and
                                // 25 ms.
                                new Handler().postDelayed(new WordExpandTask(wNormalViewHolder, (byte) 0), 15L);
                                new Handler().postDelayed(new WordExpandTask(wNormalViewHolder, (byte) 1), 25L);

                                String wphrasePhonetic = wordItemRef.phonetic;
                                if (wphrasePhonetic != null && !wphrasePhonetic.isEmpty() && !showTranslations) {
                                    wphrasePhonetic = "/" + wphrasePhonetic + "/";
                                    witemPhonetic.setVisibility(View.VISIBLE);
                                    witemPhonetic.setText(wphrasePhonetic);
                                } else {
                                    witemPhonetic.setVisibility(View.GONE);
                                }

                                // The battery uses the word's progress for app 2.
                                updateWordBattery(wordItemRef.id, witemLevelBattery);

                                // The grammar line is built from the word's gender, part-of-speech
                                // and number ids, each translated for the chosen language from the
                                // words database.
                                int genderId = wordItemRef.genderId;
                                int posId = wordItemRef.posId;
                                int numberId = wordItemRef.numberId;
                                int languageId = AppPreferences.getLanguageId(wordActivity);

                                // The ids are spliced into the SQL text as numbers; a missing row
                                // leaves the matching string empty.
                                String ge1 = "Select LanguageTranslation from GenderTranslations where GenderId = " + genderId + " and LanguageID = " + languageId;
                                String sType = "Select LanguageTranslation from PosTranslations where PosID = " + posId + " and LanguageID = " + languageId;
                                String state = "Select LanguageTranslation from NumberTranslations where NumberID = " + numberId + " and LanguageID = " + languageId;

                                String geString = "";
                                String stateString = "";

                                // count records whether a part has been written yet, so separators
                                // go only between parts.
                                int count = 0;
                                BaseDatabaseHelper local = WordsDatabase.getInstance(wordActivity);

                                String sTypeString = "";
                                // One cursor variable is reused for all three queries, and each
                                // cursor is closed before the next query.
                                Cursor cursor73 = local.rawQuery(ge1);

                                if (cursor73 != null) {
                                    if (cursor73.getCount() > 0) {
                                        cursor73.moveToFirst();
                                        geString = cursor73.getString(0);
                                    }
                                    cursor73.close();
                                }

                                cursor73 = local.rawQuery(sType);
                                if (cursor73 != null) {
                                    if (cursor73.getCount() > 0) {
                                        cursor73.moveToFirst();
                                        sTypeString = cursor73.getString(0);
                                    }
                                    cursor73.close();
                                }

                                cursor73 = local.rawQuery(state);
                                if (cursor73 != null) {
                                    if (cursor73.getCount() > 0) {
                                        cursor73.moveToFirst();
                                        stateString = cursor73.getString(0);
                                    }
                                    cursor73.close();
                                }

                                // part of speech, gender, number – comma separated
                                String resultString = "";

                                // The order is part of speech, gender, number. For example,
                                // 'noun', an empty gender and 'plural' give 'noun, plural'. The
                                // null checks cover a NULL column value read by getString.
                                if (sTypeString != null && !sTypeString.isEmpty()) {
                                    resultString = sTypeString;
                                    count++;
                                }

                                if (geString != null && !geString.isEmpty()) {
                                    if (count > 0) {
                                        resultString = resultString + ", ";
                                    }
                                    resultString = resultString + geString;
                                    count++;
                                }

                                if (stateString != null && !stateString.isEmpty()) {
                                    if (count > 0) {
                                        resultString = resultString + ", ";
                                    }
                                    resultString = resultString + stateString;
                                }

                                // Brackets are added only around a non-empty result, so a word
                                // with no grammar data gets an empty line.
                                if (!resultString.isEmpty()) {
                                    resultString = "(" + resultString + ")";
                                }

                                wgrammarInfo.setText(resultString);
                                // The subtitle queries the words database through app id 2.
                                witemLevelDescription.setText(buildSubtitle(wordActivity, 2, wordItemRef.presentationId));

                                // The expanded detail views follow the same showSimilar and
                                // altScript rules as the main word text.
                                if (sShowSimilar) {
                                    wdescription_translation.setVisibility(View.GONE);
                                    witemDescription_translation.setText(
                                        highlightQuery(sColorPrimary, sColorHighlight, this.query, wordItemRef.text, wordItemRef.searchText, wordItemRef.altText));
                                } else {
                                    wdescription_translation.setText(wordItemRef.buildTranslation(wordActivity, this.query, sColorPrimary, sColorHighlight));
                                    if (!showTranslations || wordItemRef.altScript.isEmpty()) {
                                        witemDescription_translation.setText(highlightQuery(sColorPrimary, sColorHighlight, this.query, wordItemRef.text, wordItemRef.searchText, wordItemRef.altText));
                                    } else {
                                        witemDescription_translation.setText(TextUtils.concat(
                                            AppUtils.highlightAltScript(sColorPrimary, sColorHighlight, this.query, wordItemRef.altScript, wordItemRef.altScriptSearch),
                                            highlightText(" (" + wordItemRef.text + ") ", sColorSecondary, sColorHighlight, this.query)));
                                    }
                                }

                                // Sound icons behave as in the phrase branch, but with
                                // ReportListenerHolder mode 17 and TaggedDispatcher mode 22.
                                if (sHideExtras) {
                                    wsound_icon_last.setVisibility(View.GONE);
                                    wsound_icon.setVisibility(View.GONE);
                                } else {
                                    if (!soundArchiveExists) {
                                        wsound_icon_last.setAlpha(0.5f);
                                        wsound_icon.setAlpha(0.5f);
                                        wsound_icon_last.setOnClickListener(wListener);
                                        wsound_icon.setOnClickListener(wListener);
                                    } else {
                                        PressFadeTouchListener lastSoundListener = new PressFadeTouchListener(wsound_icon_last, true);
                                        ReportListenerHolder cListener = new ReportListenerHolder(this, wordItemRef, (byte) 17);
                                        lastSoundListener.setOnReleaseListener(cListener);

                                        PressFadeTouchListener pSoundIconListener = new PressFadeTouchListener(wsound_icon, true);
                                        pSoundIconListener.setOnReleaseListener(new TaggedDispatcher(this, wordItemRef, (byte) 22));
                                    }
                                }

                                // The report button uses RuleButtonClickListener mode 19 for
                                // words.
                                PressFadeTouchListener reportListener = new PressFadeTouchListener(wNormalViewHolder.reportButton, true);
                                reportListener.setOnReleaseListener(new RuleButtonClickListener(this, wordItemRef, (byte) 19));

                                // Same detach, set and reattach order as the phrase switch;
                                // exclusion is checked for app 2, and the listener uses mode 1.
                                wmaster_link.setOnCheckedChangeListener(null);
                                wmaster_link.setChecked(!AppUtils.isExcluded(wordActivity, sPresentationId, 2, wordItemRef.id));
                                wmaster_link.setOnCheckedChangeListener(new SwitchChangeListener(this, wordItemRef, (byte) 1));

                                // Word rows wire the collapse button to RetryClickListener mode 6,
                                // where phrase rows use CollapseClickListener mode 16.
                                wNormalViewHolder.collapseButton.setOnClickListener(new RetryClickListener(wNormalViewHolder, (byte) 6));

                            } else {
                                // Collapsed word rows clear both image sources.
                                witemImg.setImageResource(0);
                                witemImg.setImage(0);

                                if (AppPreferences.isFavouritesEnabled(wordActivity)) {
                                    wimgFav1.setVisibility(View.VISIBLE);
                                    if (favouriteIds.contains(wordItemRef.id)) {
                                        wimgFav1.setImageResource(2131232136);
                                    } else {
                                        wimgFav1.setImageResource(2131232135);
                                    }

                                    // The collapsed favourite icon gets a WordBookmarkListener in
                                    // mode 0.
                                    PressFadeTouchListener wListener2 = new PressFadeTouchListener(wimgFav1, true);
                                    WordBookmarkListener wListener21 = new WordBookmarkListener(this, wordItemRef, wNormalViewHolder, (byte) 0);
                                    wListener2.setOnReleaseListener(wListener21);
                                } else {
                                    wimgFav1.setVisibility(View.INVISIBLE);
                                }

                                // Playback goes through DateClickAction mode 20 when the archive
                                // exists; otherwise the button is dimmed to 0.6.
                                if (sHideExtras) {
                                    wsound_button.setVisibility(View.GONE);
                                } else {
                                    wsound_button.setImageResource(2131232177);
                                    if (soundArchiveExists) {
                                        wsound_button.setAlpha(1.0f);
                                        new PressFadeTouchListener(wsound_button, true).setOnReleaseListener(new DateClickAction(this, wordItemRef, (byte) 20));
                                    } else {
                                        wsound_button.setAlpha(0.6f);
                                    }
                                }

                                if (sShowSimilar) {
                                    witemTranslation.setVisibility(View.INVISIBLE);
                                    witemWordName.setText(highlightQuery(sColorPrimary, sColorHighlight, this.query, wordItemRef.text, wordItemRef.searchText, wordItemRef.altText));
                                } else {
                                    witemTranslation.setText(wordItemRef.buildTranslation(wordActivity, this.query, sColorPrimary, sColorHighlight));
                                    if (!showTranslations || wordItemRef.altScript.isEmpty()) {
                                        witemWordName.setText(highlightQuery(sColorPrimary, sColorHighlight, this.query, wordItemRef.text, wordItemRef.searchText, wordItemRef.altText));
                                    } else {
                                        witemWordName.setText(TextUtils.concat(
                                            AppUtils.highlightAltScript(sColorPrimary, sColorHighlight, this.query, wordItemRef.altScript, wordItemRef.altScriptSearch),
                                            highlightText(" (" + wordItemRef.text + ") ", sColorSecondary, sColorHighlight, this.query)));
                                    }
                                }

                                // Same forced collapsed state as for phrases, so a holder reused
                                // from the expanded row closes.
                                wNormalViewHolder.collapsedLayout.setExpanded(true);
                                wNormalViewHolder.collapsedSubLayout.setExpanded(true);
                                wNormalViewHolder.expandedLayout.setExpanded(false);

                                if (wNormalViewHolder.detailsLayout.expanded) {
                                    wNormalViewHolder.detailsLayout.collapse();
                                } else {
                                    wNormalViewHolder.detailsLayout.setExpanded(false);
                                }
                            }

                            // Fresh ViewClickListener instances go on these views in both
                            // branches, including the grammar line, which phrase rows do not have.
                            witemIsFavourite.setOnClickListener(new ViewClickListener());
                            wNormalViewHolder.expandedContainer.setOnClickListener(new ViewClickListener());
                            wdescription_translation.setOnClickListener(new ViewClickListener());
                            witemDescription_translation.setOnClickListener(new ViewClickListener());
                            witemLevelBattery.setOnClickListener(new ViewClickListener());
                            wgrammarInfo.setOnClickListener(new ViewClickListener());
                            witemPhonetic.setOnClickListener(new ViewClickListener());
                            witemLevelDescription.setOnClickListener(new ViewClickListener());

                            // Word tags start with app 2; for example, presentationId 7 and level
                            // id 12 give '2_7_1_12_bar'.
                            String resMap = "2" + "_" + sPresentationId + "_" + "1" + "_" + AppUtils.getLevelId(2, wordActivity, wordItemRef.presentationId) + "_bar";
                            wprogress_bar.setTag(resMap);

                            // The failure bar and retry button appear only at failedPosition;
                            // retry uses WordDownloadClickListener mode 0.
                            if (position == failedPosition) {
                                wprogress_bar.setVisibility(View.VISIBLE);
                                wprogress_bar.setProgress(100);
                                wprogress_bar.setProgressDrawable(wordActivity.getDrawable(R.drawable.custom_progress_levels_fail));
                                witemIsFavouriteR.setVisibility(View.VISIBLE);
                                WordDownloadClickListener listener = new WordDownloadClickListener(
                                        this, wordItemRef, wNormalViewHolder, (byte) 0);
                                witemIsFavouriteR.setOnClickListener(listener);
                            } else {
                                // Other rows hide the bar and retry button and go back to the
                                // download drawable.
                                wprogress_bar.setVisibility(View.GONE);
                                witemIsFavouriteR.setVisibility(View.GONE);
                                wprogress_bar.setProgressDrawable(wordActivity.getDrawable(R.drawable.custom_progress_levels_download));
                            }
                            break;
                        }

                        case 2: {   // Favourite row
                            // The word favourite holder has the same view fields as the phrase
                            // one.
                            WordFavouriteViewHolder wFavouriteViewHolder = (WordFavouriteViewHolder) viewHolder;

                            TextView wfavCount      = wFavouriteViewHolder.secondaryText;
                            View     wfavIsFavourite = wFavouriteViewHolder.favouriteToggle;
                            View     witemsDash     = wFavouriteViewHolder.container;

                            // The last favourite row gets three times the dash padding.
                            if (position == items.size() - 1) {
                                witemsDash.setPadding(0, 0, 0,
                                    wordActivity.getResources().getDimensionPixelSize(R.dimen.action_bar_dash_size) * 3);
                            } else {
                                witemsDash.setPadding(0, 0, 0, 0);
                            }

                            // The toggle's selected state follows favouriteIds, using the boxed
                            // word id.
                            boolean favourite = favouriteIds.contains(wordItemRef.id);
                            wfavIsFavourite.setSelected(favourite);

                            // One WordFavouriteClickListener in mode 14 serves both the button and
                            // the toggle.
                            WordFavouriteClickListener favouriteClick1 = new WordFavouriteClickListener(
                                    this, wordItemRef, wFavouriteViewHolder, (byte) 14);
                            PressFadeTouchListener listener71 = new PressFadeTouchListener(wFavouriteViewHolder.favouriteButton, 0);
                            listener71.setOnReleaseListener(favouriteClick1);

                            PressFadeTouchListener listener6 = new PressFadeTouchListener(wfavIsFavourite, 0);
                            listener6.setOnReleaseListener(favouriteClick1);

                            TextView wFavouriteMainText = wFavouriteViewHolder.mainText;

                            // With showSimilar, only mainText is set; otherwise mainText shows the
                            // translation and secondaryText the highlighted word or script.
                            if (sShowSimilar) {
                                wFavouriteMainText.setText(highlightQuery(
                                        sColorPrimary, sColorHighlight, this.query,
                                        wordItemRef.text, wordItemRef.searchText, wordItemRef.altText));
                            } else {
                                wFavouriteMainText.setText(wordItemRef.buildTranslation(wordActivity, this.query,
                                        sColorPrimary, sColorHighlight));
                                if (!showTranslations || wordItemRef.altScript.isEmpty()) {
                                    wfavCount.setText(highlightQuery(sColorPrimary, sColorHighlight,
                                            this.query, wordItemRef.text,
                                            wordItemRef.searchText, wordItemRef.altText));
                                } else {
                                    wfavCount.setText(TextUtils.concat(
                                            AppUtils.highlightAltScript(sColorPrimary, sColorHighlight, this.query,
                                                    wordItemRef.altScript, wordItemRef.altScriptSearch),
                                            highlightText(" (" + wordItemRef.text + ") ",
                                                    sColorSecondary, sColorHighlight, this.query)));
                                }
                            }

                            // The battery frame is shown, with the word's progress.
                            wFavouriteViewHolder.batteryFrame.setVisibility(View.VISIBLE);
                            updateWordBattery(wordItemRef.id, wFavouriteViewHolder.battery);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Inflates with attachToRoot false and pairs each layout with the holder class that
     * onBindViewHolder casts to. A viewType other than 1 or 2 yields null, but getItemViewType
     * returns only those two.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (type) {

            case TYPE_PHRASES:
                LayoutInflater inflater = this.inflater;
                RecyclerView.ViewHolder pViewHolder = null;
                switch (viewType) {
                    case 1:
                        // Normal phrase rows always use the v2 layout, whatever the display flags
                        // are.
                        View pView  = inflater.inflate(R.layout.search_phrases_item_normal_v2, viewGroup, false);
                        pViewHolder = new PhraseViewHolder(pView);
                        break;
                    case 2:
                        // showSimilar is read when the holder is created, so holders that already
                        // exist keep the layout they were inflated with.
                        int pId = showSimilar ? R.layout.search_phrases_item_favourite_similar : R.layout.search_phrases_item_favourite;
                        pView   = inflater.inflate(pId, viewGroup, false);
                        pViewHolder = new PhraseFavouriteViewHolder(pView);
                        break;
                }
                return pViewHolder;

            default:
                LayoutInflater inflater1 = this.inflater;
                RecyclerView.ViewHolder wViewHolder = null;
                switch (viewType) {
                    case 1:
                        View wView   = inflater1.inflate(R.layout.search_words_item_normal_v2, viewGroup, false);
                        wViewHolder  = new WordViewHolder(wView);
                        break;
                    case 2:
                        // Word favourite rows pick their layout from showSimilar in the same way
                        // as phrase favourite rows.
                        int wId  = showSimilar ? R.layout.search_words_item_favourite_similar : R.layout.search_words_item_favourite;
                        wView    = inflater1.inflate(wId, viewGroup, false);
                        wViewHolder = new WordFavouriteViewHolder(wView);
                        break;
                }
                return wViewHolder;
        }
    }

    // ─────────────────────────── dialogs ────────────────────────────────────────

    /**
     * Shows a "no resources" confirmation dialog for the given phrase item.
     *
     * @param presentationNo the presentation ID
     * @param itemNo         value handed on to the dialog's button listener
     * @param b              selects which of the two messages is shown
     */
    public void showPhraseNoResourcesDialog(final int presentationNo, final int itemNo, boolean b) {
        // The dialog is built for app 3.
        Context context = this.language;
        int appID     = 3;

        // The level id and its translated name are derived from the presentation id; the name is
        // the format argument of whichever message b selects.
        int ID = AppUtils.getLevelId(appID, context, presentationNo);
        int languageID = AppPreferences.getLanguageId(context);
        String title = AppUtils.getLevelName(context, appID, languageID, ID);

        // The dialog gets the title, the chosen message, the download and cancel button labels,
        // and false.
        ConfirmDialog d = new ConfirmDialog(context);
        d.setContent(
            context.getResources().getString(R.string.search_dialog_no_resources_title),
            context.getResources().getString(
                b ? R.string.search_dialog_no_resources_message
                  : R.string.search_dialog_no_resources_message_2,
                title),
            context.getResources().getString(R.string.search_dialog_no_resources_button_download),
            context.getResources().getString(R.string.search_dialog_no_resources_button_cancel),
            false);

        // Confirming hands the presentation id and itemNo to BackClickListener mode 9; the word
        // dialog uses mode 10.
        d.setOnConfirmListener(new BackClickListener(this, presentationNo, itemNo, (byte) 9));
    }

    /**
     * Shows a "no resources" confirmation dialog for the given word item.
     *
     * @param presentationNo the presentation ID
     * @param itemNo         value handed on to the dialog's button listener
     * @param b              selects which of the two messages is shown
     */
    public void showWordNoResourcesDialog(final int presentationNo, final int itemNo, boolean b) {
        // The word dialog is built for app 2.
        Context context = this.language;
        int appID     = 2;

        // Level id and name for app 2, used as the message's format argument.
        int ID = AppUtils.getLevelId(appID, context, presentationNo);
        int languageID = AppPreferences.getLanguageId(context);
        String title = AppUtils.getLevelName(context, appID, languageID, ID);

        ConfirmDialog d = new ConfirmDialog(context);
        d.setContent(
            context.getResources().getString(R.string.search_dialog_no_resources_title),
            context.getResources().getString(
                b ? R.string.search_dialog_no_resources_message
                  : R.string.search_dialog_no_resources_message_2,
                title),
            context.getResources().getString(R.string.search_dialog_no_resources_button_download),
            context.getResources().getString(R.string.search_dialog_no_resources_button_cancel),
            false);

        // Confirming hands the presentation id and itemNo to BackClickListener mode 10.
        d.setOnConfirmListener(new BackClickListener(this, presentationNo, itemNo, (byte) 10));
    }

    // ─────────────────────────── favourite count ────────────────────────────────

    /**
     * Refreshes the favourite-count text for phrases.
     */
    public void updateFavouritePhraseCount() {
        // Nothing happens without a countView. A non-empty set shows its size formatted into
        // a_2_fv_p, padded with one space on each side; an empty set hides the label.
        if (this.countView != null) {
            if (favouriteIds.size() > 0) {
                this.countView.setVisibility(View.VISIBLE);
                String favouriteCount = " " + this.language
                        .getResources()
                        .getString(R.string.a_2_fv_p, String.valueOf(favouriteIds.size()))
                        + " ";
                this.countView.setText(favouriteCount);
            } else {
                this.countView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refreshes the favourite-count text for words.
     */
    public void updateFavouriteWordCount() {
        // Works like updateFavouritePhraseCount, but uses a_2_fv_w and pads with a space only at
        // the end; for example, a set of 3 ids puts the formatted 3 before a single trailing
        // space.
        if (this.countView != null) {
            if (favouriteIds.size() > 0) {
                this.countView.setVisibility(View.VISIBLE);
                String favouriteCount = this.language
                        .getResources()
                        .getString(R.string.a_2_fv_w, String.valueOf(favouriteIds.size()))
                        + " ";
                this.countView.setText(favouriteCount);
            } else {
                this.countView.setVisibility(View.GONE);
            }
        }
    }

    // ─────────────────────────── updateResults (shared) ─────────────────────────

    /**
     * Replaces the visible data and, when the query changed, schedules
     * {@link #searchRunnable} on {@link #handler}.
     *
     * @param items        new list of items to display
     * @param a            search query string
     * @param b            if true, use a 5 ms delay; otherwise 1200 ms (phrases) or 1300 ms (words)
     */
    public final void updateResults(ArrayList items, String a, boolean b) {
        switch (type) {

            case TYPE_PHRASES: {
                // The display mode is read again on every call, so a settings change applies from
                // the next query update.
                this.showTranslations = AppPreferences.getSettings(this.language)
                        .getDisplayMode(this.language) == 1;

                // The list is kept by reference, so later changes the caller makes to it appear at
                // the next bind.
                this.items = items;

                // a shorter query clears the expanded item
                if (a != null && this.query != null && a.length() < this.query.length()) {
                    // For example, 'rumah' followed by 'ruma' resets selectedId to -1; a query of
                    // equal or greater length keeps the current expanded row.
                    this.selectedId = -1;
                }

                // Only equal, non-empty queries count as unchanged; null or empty on either side
                // always counts as a change, so two empty queries in a row still trigger a search.
                boolean queryChanged = true;
                if (this.query != null && a != null
                        && !this.query.isEmpty() && !a.isEmpty()
                        && this.query.equals(a)) {
                    queryChanged = false;
                }

                // The query is stored before the runnable is posted, so it is already in place
                // when the runnable runs.
                this.query = a;

                if (queryChanged) {
                    // With both present, the pending post is cancelled, so successive changes
                    // restart the wait and only the last one runs. Otherwise the missing pieces
                    // are created; this method cannot have posted anything yet, because it posts
                    // only after both exist.
                    if (this.searchRunnable != null && this.handler != null) {
                        this.handler.removeCallbacks(this.searchRunnable);
                    } else {
                        if (this.searchRunnable == null) {
                            this.searchRunnable = new DelayedAction(this, (byte) 9);
                        }
                        if (this.handler == null) {
                            this.handler = new Handler();
                        }
                    }

                    // b selects a 5 ms delay; otherwise phrases wait 1200 ms. Typing 'r', 'ru',
                    // 'rum' in quick succession cancels twice and runs the search once, 1200 ms
                    // after 'rum'.
                    int delay = 1200;
                    if (b) {
                        delay = 5;
                    }
                    this.handler.postDelayed(this.searchRunnable, delay);
                }
                break;
            }

            default: {
                // Same flow as the phrase branch, except for the runnable's mode and the default
                // delay.
                this.showTranslations = AppPreferences.getSettings(this.language)
                        .getDisplayMode(this.language) == 1;

                this.items = items;

                // a shorter query clears the expanded item
                if (a != null && this.query != null && a.length() < this.query.length()) {
                    // A shorter word query also clears the expanded row.
                    this.selectedId = -1;
                }

                // Unchanged means the same non-empty query; then no search is posted and only the
                // list and display mode are updated.
                boolean queryChanged = true;
                if (this.query != null && a != null
                        && !this.query.isEmpty() && !a.isEmpty()
                        && this.query.equals(a)) {
                    queryChanged = false;
                }

                this.query = a;

                if (queryChanged) {
                    if (this.searchRunnable != null && this.handler != null) {
                        this.handler.removeCallbacks(this.searchRunnable);
                    } else {
                        if (this.searchRunnable == null) {
                            // Word searches use DelayedAction mode 11, where phrases use mode 9.
                            this.searchRunnable = new DelayedAction(this, (byte) 11);
                        }
                        if (this.handler == null) {
                            this.handler = new Handler();
                        }
                    }

                    // Word searches wait 1300 ms by default, 100 ms longer than phrases; b
                    // shortens the wait to 5 ms.
                    int delay = 1300;
                    if (b) {
                        delay = 5;
                    }
                    this.handler.postDelayed(this.searchRunnable, delay);
                }
                break;
            }
        }
    }
}
