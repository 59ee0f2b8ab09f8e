/*
 * Gathers many unrelated callbacks in one class: the kind byte fixed at construction picks which
 * cast of target and which action each interface method performs. Static helpers read the tutorial
 * catalog from two JSON files under <filesDir>/tutorials, a per-language category file (falling
 * back to the file named 16) and a shared file named tutorials, and join them by category and
 * subcategory id. fetchTutorialFiles registers metadata handlers for the copies under
 * tutorials/android/ in storage, and syncTutorialFile downloads a file when its saved time is
 * older than the remote one or it is missing. The zip helpers check that each entry path stays
 * inside the output directory before creating directories or extracting. Other methods copy a
 * stream to a file through a pooled buffer, drive fragment and onboarding screens, and record the
 * day the repair-streak dialog was shown.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.norvotix.activities.Application;
import com.norvotix.indonesian.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class TutorialLoader implements TouchListener, FileEncoder, SelectionListener, BackHandler, PurchaseListener, ConfirmButtonsListener, InstallPrompt, CompletionListener, Executable {

    // Selects which of the merged callback behaviours this instance performs.
    public final byte kind;
    /**
     * Object each behaviour casts to the type it expects, such as a fragment, a step, a
     * ZipArchiveModel or a GlideArrayPool; the kind must match that type or the cast throws
     * ClassCastException.
     */
    public Object target;

    public TutorialLoader(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null, so it suits only behaviours that never read target, such as onCancel.
     */
    public TutorialLoader(byte kind) {
        this.kind = kind;
    }

    /**
     * Builds the zip-extraction instance used by extractEntry: kind is fixed at 22 and target
     * holds the model whose entries are extracted.
     */
    public TutorialLoader(ZipArchiveModel zipModel) {
        this.kind = 22;
        if (zipModel != null) {
            this.target = zipModel;
        } else {
            ZipErrors.fail("ZipModel is null");
            // If ZipErrors.fail returns, throw null raises a NullPointerException, so construction
            // with a null model cannot complete normally.
            throw null;
        }
    }

    /**
     * Creates every missing parent directory of the entry's target file inside outPath after
     * checking the joined path stays within outPath; the entry's own file or directory is not
     * created here.
     */
    public static void createParentDirectories(ZipEntryHeader fileHeader, String outPath) {
        // A null header, or an outPath rejected by ZipStringUtil.n, goes to the failure branch. A header
        // whose name p is rejected makes the method do nothing at all.
        if (fileHeader != null && ZipStringUtil.n(outPath)) {
            if (ZipStringUtil.n(fileHeader.p)) {
                try {
                    File file = new File(Texts.join(outPath, fileHeader.p));
                    // The check runs before mkdirs, so a name whose canonical path leaves outPath
                    // creates nothing and surfaces as an IOException handed to
                    // ExceptionThrower.raise.
                    if (!isInsideDirectory(new File(outPath), file)) {
                        throw new IOException("illegal file name that breaks out of the target directory: " + fileHeader.p);
                    }
                    String parent = file.getParent();
                    File parentDir = new File(parent);
                    // mkdirs creates all missing levels of the parent path in one call; its
                    // boolean result is not checked.
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                } catch (Exception e) {
                    ExceptionThrower.raise(e);
                }
            }
        } else {
            ZipErrors.fail("Cannot check output directory structure...one of the parameters was null");
        }
    }

    /**
     * Looks up one subcategory across the two JSON files and returns {categoryId, subcategoryId,
     * subcategory name, video string}, or null when any level is missing, the name is empty or
     * anything throws. Example: categoryId 3 and subcategoryId 7 read
     * categories["3"]["subcategory"]["7"] as the name and videos["3"]["7"] as the video. A missing
     * file makes readJsonFile return null, and the NullPointerException that follows is caught, so
     * that case also yields null.
     */
    public static String[] loadTutorialIds(int categoryId, Context context, int subcategoryId) {
        String[] result = new String[4];
        int languageId = AppPreferences.getLanguageId(context);
        String languagePath = context.getFilesDir().getAbsolutePath() + "/tutorials/" + languageId;
        // Falls back to the default language file when the current one is missing.
        String categoriesPath = !new File(languagePath).exists()
                ? context.getFilesDir().getAbsolutePath() + "/tutorials/16"
                : languagePath;
        // The video file is shared by all languages and keyed by category id, then subcategory id.
        String videosPath = context.getFilesDir().getAbsolutePath() + "/tutorials/tutorials";
        JSONObject categories = readJsonFile(new File(categoriesPath));
        JSONObject videos = readJsonFile(new File(videosPath));
        try {
            // isNull is checked at each level before getJSONObject and getString, because those
            // org.json getters throw JSONException on a missing key.
            if (!categories.isNull(String.valueOf(categoryId)) && !categories.getJSONObject(String.valueOf(categoryId)).isNull("subcategory")) {
                JSONObject subcategories = categories.getJSONObject(String.valueOf(categoryId)).getJSONObject("subcategory");
                if (!subcategories.isNull(String.valueOf(subcategoryId))) {
                    String subcategoryName = subcategories.getString(String.valueOf(subcategoryId));
                    // A present but empty name is treated the same as a missing one.
                    if (!subcategoryName.isEmpty() && !videos.isNull(String.valueOf(categoryId)) && !videos.getJSONObject(String.valueOf(categoryId)).isNull(String.valueOf(subcategoryId))) {
                        result[0] = String.valueOf(categoryId);
                        result[1] = String.valueOf(subcategoryId);
                        result[2] = subcategoryName;
                        result[3] = videos.getJSONObject(String.valueOf(categoryId)).getString(String.valueOf(subcategoryId));
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Builds the full catalog: one TutorialItem per category, with its id, its category field as
     * title and its items, where each item is a subcategory that has a video entry (id, title,
     * video). Categories whose subcategories all lack videos are omitted, and order follows keys()
     * of the category file. If either file is missing or unreadable, the list comes back empty.
     */
    public static ArrayList loadTutorialList(Context context) {
        ArrayList tutorials = new ArrayList();
        int languageId = AppPreferences.getLanguageId(context);
        String languagePath = context.getFilesDir().getAbsolutePath() + "/tutorials/" + languageId;
        // Falls back to the default language file when the current one is missing.
        String categoriesPath = !new File(languagePath).exists()
                ? context.getFilesDir().getAbsolutePath() + "/tutorials/16"
                : languagePath;
        String videosPath = context.getFilesDir().getAbsolutePath() + "/tutorials/tutorials";
        JSONObject categories = readJsonFile(new File(categoriesPath));
        JSONObject videos = readJsonFile(new File(videosPath));
        try {
            Iterator<String> categoryKeys = categories.keys();
            while (categoryKeys.hasNext()) {
                String categoryKey = categoryKeys.next();
                JSONObject category = categories.getJSONObject(categoryKey);
                // getString, getJSONObject and parseInt throw on a missing field or a non-numeric
                // key; the catch below then ends the whole scan and the categories added so far
                // are returned.
                String categoryName = category.getString("category");
                JSONObject subcategories = category.getJSONObject("subcategory");
                ArrayList subcategoryItems = new ArrayList();
                Iterator<String> subcategoryKeys = subcategories.keys();
                while (subcategoryKeys.hasNext()) {
                    String subcategoryKey = subcategoryKeys.next();
                    if (!videos.isNull(categoryKey) && !videos.getJSONObject(categoryKey).isNull(subcategoryKey)) {
                        String video = videos.getJSONObject(categoryKey).getString(subcategoryKey);
                        int subcategoryId = Integer.parseInt(subcategoryKey);
                        String subcategoryName = subcategories.getString(subcategoryKey);
                        TutorialItem subcategoryItem = new TutorialItem();
                        subcategoryItem.id = subcategoryId;
                        subcategoryItem.title = subcategoryName;
                        subcategoryItem.video = video;
                        subcategoryItems.add(subcategoryItem);
                    }
                }
                if (!subcategoryItems.isEmpty()) {
                    int categoryId = Integer.parseInt(categoryKey);
                    TutorialItem categoryItem = new TutorialItem();
                    categoryItem.id = categoryId;
                    categoryItem.title = categoryName;
                    categoryItem.items = subcategoryItems;
                    tutorials.add(categoryItem);
                }
            }
            for (int categoryIndex = 0; categoryIndex < tutorials.size(); categoryIndex++) {
                int categoryId = ((TutorialItem) tutorials.get(categoryIndex)).id;
                String categoryName = ((TutorialItem) tutorials.get(categoryIndex)).title;
                for (int itemIndex = 0; itemIndex < ((TutorialItem) tutorials.get(categoryIndex)).items.size(); itemIndex++) {
                    int subcategoryId = ((TutorialItem) ((TutorialItem) tutorials.get(categoryIndex)).items.get(itemIndex)).id;
                    String subcategoryName = ((TutorialItem) ((TutorialItem) tutorials.get(categoryIndex)).items.get(itemIndex)).title;
                    String video = ((TutorialItem) ((TutorialItem) tutorials.get(categoryIndex)).items.get(itemIndex)).video;
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                e.getMessage();
            }
        }
        return tutorials;
    }

    private final void resetState() {
    }

    private final void clearState() {
    }

    /**
     * Returns the parsed object, or null when the file does not exist or when reading or parsing
     * throws (the stack trace is printed). The bytes are decoded as UTF-8.
     */
    public static JSONObject readJsonFile(File file) {
        JSONObject result;
        JSONObject parsed = null;
        if (file.exists()) {
            try {
                BufferedInputStream inputStream =
                        new BufferedInputStream(new FileInputStream(file));
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                inputStream.close();
                parsed = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
                result = parsed;
            } catch (Exception e) {
                e.printStackTrace();
                result = parsed;
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Registers handlers for two remote JSON files, tutorials/android/<languageId>.json and
     * tutorials/android/tutorials.json, each through k() on its StorageRef; language id 16, for
     * example, gives tutorials/android/16.json. The success handlers are MetadataSuccessHandler
     * kinds 0 and 1; only the language file also gets a MetadataFailureHandler (kind 4), which
     * also receives the root reference. A null context does nothing.
     */
    public void fetchTutorialFiles(Context context) {
        if (context != null) {
            int languageId = AppPreferences.getLanguageId(context);
            String path = "tutorials/android/" + languageId + ".json";
            StorageRef rootReference = CloudStorage.c().e();
            StorageRef languageReference = rootReference.a(path);
            languageReference
                    .k()
                    .addOnSuccessListener(new MetadataSuccessHandler(this, context, languageReference, (byte) 0));
            languageReference
                    .k()
                    .addOnFailureListener(
                            new MetadataFailureHandler(this, rootReference, context, languageReference, (byte) 4));
            StorageRef videosReference = rootReference.a("tutorials/android/tutorials.json");
            videosReference
                    .k()
                    .addOnSuccessListener(new MetadataSuccessHandler(this, context, videosReference, (byte) 1));
            // Runs on the files already on disk at this moment, without waiting for the handlers
            // registered above.
            loadTutorialList(context);
        }
    }

    /**
     * Requires a ContextHolder target; markShown runs before the event is posted.
     */
    @Override
    public void onComplete() {
        Context context = (Context) ((ContextHolder) this.target).contextRef.get();
        AppUtils.markShown(context, true);
        EventPoster.postWithExtra(2, 101, ScreenEventBus.b());
    }

    @Override
    public void onCancel() {}

    /**
     * Copies the InputStream passed as data into file through a 65536-byte array taken from the
     * GlideArrayPool in target, looping until read returns -1. Returns true only when the copy and
     * the close both finish without IOException; the buffer goes back to the pool in finally on
     * every path.
     */
    @Override
    public boolean e(Object data, File file, LoadOptions options) {
        InputStream inputStream = (InputStream) data;
        GlideArrayPool arrayPool = (GlideArrayPool) this.target;
        byte[] buffer = (byte[]) arrayPool.h(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a close failure count as failure; the repeated close in
            // finally has no effect on an already closed FileOutputStream.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            // outputStream stays null when the FileOutputStream constructor throws, so only a
            // stream that was opened gets closed.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.z(buffer);
        }
        return success;
    }

    /**
     * Click dispatcher keyed by kind; every branch returns false. Kinds without a case, such as 3,
     * 6 or 7, reach default and cast target to LessonScreen.
     */
    @Override
    public boolean handleClick(View view) {
        switch (this.kind) {
            case 0:
                ((ReportAllFragment) this.target).refresh();
                return false;
            case 1:
                ((ReportFragment) this.target).refresh();
                return false;
            case 2:
                ((ReportDetailFragment) this.target).refresh();
                return false;
            case 4: {
                WordLessonFragment wordFragment = (WordLessonFragment) this.target;
                if (wordFragment.canContinue) {
                    wordFragment.openScreen(121);
                }
                return false;
            }
            case 5: {
                PhraseLessonFragment phraseFragment = (PhraseLessonFragment) this.target;
                phraseFragment.resetAnswer();
                phraseFragment.showItem(phraseFragment.currentItem, true);
                return false;
            }
            case 9: {
                ExerciseFragment exerciseFragment = (ExerciseFragment) this.target;
                exerciseFragment.checkAnswer();
                // The check button is disabled right after checkAnswer, and a kind-1
                // ButtonResetTask wrapping this instance is posted 1000 ms later on the Handler of
                // the calling thread's Looper.
                exerciseFragment.checkButton.setEnabled(false);
                new Handler().postDelayed(new ButtonResetTask(this, (byte) 1), 1000L);
                return false;
            }
            case 14: {
                ShareFragment shareFragment = (ShareFragment) this.target;
                if (shareFragment.getActivity() != null) {
                    // Two share paths: when share-and-earn is available, ShareHelper shares a link
                    // built from the signed-in user id and Share and Earn is logged; otherwise a
                    // plain-text chooser is started.
                    if (AppUtils.isShareAndEarnAvailable(shareFragment.getActivity())) {
                        new ShareHelper()
                                .share(
                                        shareFragment.getActivity(),
                                        AppUtils.buildShareLink(
                                                shareFragment.getActivity(),
                                                ((DownloadCallback) shareFragment.getActivity()).getSignedInUserId()));
                        if (shareFragment.getActivity() instanceof DownloadCallback) {
                            ((DownloadCallback) shareFragment.getActivity()).logEvent("Share and Earn");
                        }
                    } else {
                        // The message embeds a store listing URL built from this app's package
                        // name; any exception from starting the chooser is swallowed, and Share
                        // App is still logged.
                        String packageName = shareFragment.getActivity().getPackageName();
                        try {
                            Intent intent =
                                    new Intent("android.intent.action.SEND")
                                            .setType("text/plain")
                                            .putExtra(
                                                    "android.intent.extra.SUBJECT",
                                                    shareFragment.getActivity()
                                                            .getResources()
                                                            .getString(R.string.share_app_title))
                                            .putExtra(
                                                    "android.intent.extra.TEXT",
                                                    shareFragment.getActivity()
                                                            .getResources()
                                                            .getString(
                                                                    R.string.share_app_message,
                                                                    new Object[] {
                                                                        "https://play.google.com/store/apps/details?id="
                                                                                + packageName
                                                                    }));
                            shareFragment.startActivity(
                                    Intent.createChooser(
                                            intent,
                                            shareFragment.getActivity()
                                                    .getResources()
                                                    .getString(R.string.more_menu_item_share)));
                        } catch (Exception ignored) {
                        }
                        if (shareFragment.getActivity() instanceof DownloadCallback) {
                            ((DownloadCallback) shareFragment.getActivity()).logEvent("Share App");
                        }
                    }
                }
                return false;
            }
            case 18:
                ((TimerView) this.target).setRunning(false);
                return false;
            case 21: {
                // Does nothing while a transfer is in progress, and with connection type 0 only
                // shows the no-internet dialog.
                SyncFragment downloadFragment = (SyncFragment) this.target;
                TransferProgressModel downloader = downloadFragment.progressModel;
                if (!downloader.inProgress) {
                    if (AppUtils.getConnectionType(downloadFragment.getContext()) != 0) {
                        if (downloadFragment.adapter != null && downloadFragment.getContext() != null) {
                            // The loop walks a copy of adapter.items, so changes the adapter makes
                            // to its own list during update do not alter the list being iterated.
                            ArrayList items = new ArrayList<>(downloadFragment.adapter.items);
                            ArrayList selectedIds = new ArrayList();
                            boolean spendsFlowers = false;
                            for (int index = 0; index < items.size(); index++) {
                                TransferItem item = (TransferItem) items.get(index);
                                int itemId = item.id;
                                // Checked type 1 not in status 3 is queued by id, set to status 1
                                // and started; checked type 2 in neither status 2 nor 3 is set to
                                // status 1 and marks spendsFlowers; an unchecked item still in
                                // status 0 is set to status 2.
                                if (item.checked) {
                                    byte type = item.type;
                                    if (type == 1 && item.status != 3) {
                                        selectedIds.add(Integer.valueOf(itemId));
                                        if (downloadFragment.adapter != null) {
                                            item.setStatus(1);
                                            downloadFragment.adapter.update(item);
                                        }
                                        // startTransfer is called for each queued type-1 item
                                        // here, separately from downloader.start below, which
                                        // receives only the first queued id.
                                        TransferHelper.startTransfer(itemId, downloadFragment.getContext(), 1);
                                    } else if (type == 2) {
                                        int status = item.status;
                                        if (status != 3 && status != 2) {
                                            if (downloadFragment.adapter != null) {
                                                item.setStatus(1);
                                                downloadFragment.adapter.update(item);
                                            }
                                            spendsFlowers = true;
                                        }
                                    }
                                } else if (item.status == 0 && downloadFragment.adapter != null) {
                                    item.setStatus(2);
                                    downloadFragment.adapter.update(item);
                                }
                            }
                            // Example: checked type-1 items 5 and 9 give pendingIds [5, 9]; the
                            // progress bar is zeroed, adsAllowed is cleared, currentIndex is reset
                            // to 0 and start is called with id 5 and arguments 3 and 4.
                            if (!selectedIds.isEmpty()) {
                                ProgressBar progressBar = downloadFragment.progressBar;
                                if (progressBar != null) {
                                    progressBar.setProgress(0);
                                }
                                Application application =
                                        (Application) ((DownloadCallback) downloadFragment.getContext()).getApplication();
                                if (application != null) {
                                    application.adsAllowed = false;
                                }
                                Context context = downloadFragment.getContext();
                                downloader.pendingIds = selectedIds;
                                downloader.currentIndex = 0;
                                downloader.start(context, (Integer) selectedIds.get(0), 3, 4);
                            }
                            if (spendsFlowers) {
                                // noDownloads is true when only type-2 items were taken, and is
                                // handed to FragmentHolder together with the fragment.
                                boolean noDownloads = selectedIds.isEmpty();
                                if (downloadFragment.getContext() != null && downloadFragment.allDataContainer != null) {
                                    DatabaseRef versionReference =
                                            DatabaseFactory.getInstance(AppInstances.getDefaultApp(), TransferProgressModel.OLD_DATABASE_URL)
                                                    .child("v_1");
                                    // The flowers node sits under the user reference built from
                                    // database child v_1, the earnings branch and v_1;
                                    // FragmentHolder is attached to it as a listener.
                                    QueryRef flowersReference =
                                            SqlFormatter.getUserReference(
                                                    downloadFragment.getContext(),
                                                    downloadFragment.firebaseSession,
                                                    versionReference,
                                                    "earnings",
                                                    "v_1")
                                                    .getChild("flowers");
                                    FragmentHolder transactionHandler = new FragmentHolder(downloadFragment, noDownloads);
                                    // The earlier app's flowers are moved once (the stand-in has no transactions).
                                    flowersReference.addListener(transactionHandler);
                                }
                            }
                        }
                    } else {
                        new AlertDialogBuilder()
                                .show(
                                        downloadFragment.getContext(),
                                        downloadFragment.getResources()
                                                .getString(R.string.internet_connection_title),
                                        downloadFragment.getResources()
                                                .getString(R.string.internet_connection_message));
                    }
                }
                return false;
            }
            case 25: {
                AudioLessonFragment audioFragment = (AudioLessonFragment) this.target;
                // Replay works once per enable, since canReplay is cleared here. Any nonzero
                // playbackMode becomes 2 and 0 stays 0 (1 becomes 2, for example), and
                // setPlaybackMode and refreshControls apply it after the audio stops.
                if (audioFragment.canReplay && audioFragment.isReady()) {
                    audioFragment.stopAudio();
                    audioFragment.titleView.setText(audioFragment.lesson.title + audioFragment.lesson.subtitle);
                    int mode = audioFragment.playbackMode;
                    if (mode != 0) {
                        mode = 2;
                    }
                    audioFragment.playbackMode = mode;
                    audioFragment.canReplay = false;
                    audioFragment.setPlaybackMode(mode);
                    audioFragment.refreshControls();
                }
                return false;
            }
            case 26: {
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                // close(false) runs only while activityRef still returns an activity.
                if (playerFragment.activityRef.get() != null) {
                    playerFragment.close(false);
                }
                return false;
            }
            default:
                ((LessonScreen) this.target).onBackClick();
                return false;
        }
    }

    // As a release listener (PressFadeTouchListener) it acts as on a click.
    @Override
    public void onRelease(View view) {
        handleClick(view);
    }

    /**
     * Opens the market: URI for the package in the link; when no activity handles it
     * (ActivityNotFoundException), the same listing is opened through its https page, and a
     * failure there is ignored. A null context does nothing.
     */
    @Override
    public void onInstallRequested() {
        VoiceSearchFragment voiceSearchFragment = (VoiceSearchFragment) this.target;
        if (voiceSearchFragment.getContext() != null) {
            try {
                voiceSearchFragment.getContext()
                        .startActivity(
                                new Intent("android.intent.action.VIEW")
                                        .setData(
                                                Uri.parse(
                                                        "market://details?id=com.google.android.googlequicksearchbox")));
            } catch (ActivityNotFoundException e) {
                try {
                    voiceSearchFragment.getContext()
                            .startActivity(
                                    new Intent("android.intent.action.VIEW")
                                            .setData(
                                                    Uri.parse(
                                                            "https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")));
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Kind 13 always consumes the press: it passes the fragment tagged courses_all_list_fragment
     * to a FragmentTransactionWrapper (i, then e(true)) when that fragment is found, and otherwise
     * closes the courses fragment. Any other kind consumes the press only when the LessonsFragment
     * is in mode 2, where the exit dialog is shown; otherwise it returns false.
     */
    @Override
    public boolean onBackPressed() {
        switch (this.kind) {
            case 13: {
                CoursesFragment coursesFragment = (CoursesFragment) this.target;
                if (coursesFragment.getActivity() != null) {
                    androidx.fragment.app.Fragment listFragment =
                            coursesFragment.getActivity().getSupportFragmentManager().findFragmentByTag("courses_all_list_fragment");
                    if (listFragment != null) {
                        androidx.fragment.app.FragmentManager fragmentManager = coursesFragment.getActivity().getSupportFragmentManager();
                        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(fragmentManager);
                        transaction.i(listFragment);
                        transaction.e(true);
                        return true;
                    }
                }
                coursesFragment.close();
                return true;
            }
            default: {
                LessonsFragment lessonsFragment = (LessonsFragment) this.target;
                if (lessonsFragment.mode == 2) {
                    AppUtils.showExitDialog(lessonsFragment.getActivity(), lessonsFragment);
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * target is a MultiActionHandler whose own target is the GoalFragment. goal is stored on every
     * call; only a confirmed selection sets goalChanged and shows InfoDialog with the new goal and
     * a kind-17 CallbackHolder wrapping this instance.
     */
    @Override
    public void onSelectionChanged(int goal, boolean confirmed) {
        GoalFragment goalFragment = (GoalFragment) ((MultiActionHandler) this.target).target;
        goalFragment.goal = goal;
        if (confirmed) {
            goalFragment.goalChanged = true;
            new InfoDialog().show(goalFragment.getContext(), goalFragment.goal, new CallbackHolder(this, (byte) 17));
        }
    }

    @Override
    public void onClose() {
        ((GoalFragment) ((MultiActionHandler) this.target).target).requireActivity().finish();
        EventPoster.post(47, ScreenEventBus.b());
    }

    /**
     * Compares the time saved under videoTutorialJsonTime_<fileName> in video_tutorial_settings (0
     * when absent) with metadata.a(). Example: saved 100 and remote 250, or a missing file, start
     * a download into <filesDir>/tutorials/<fileName>; saved 250 and remote 250 with the file
     * present skip it. When skipped and fileName is not tutorials (in any letter case), the
     * pending tutorials view held by target is refreshed from disk.
     */
    public void syncTutorialFile(Context context, StorageRef fileReference, StorageFileMetadata metadata, String fileName) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("video_tutorial_settings", 0);
            long savedTime = sharedPreferences != null
                    ? sharedPreferences.getLong("videoTutorialJsonTime_" + fileName, 0L)
                    : 0L;
            long updatedTime = metadata.a();
            String tutorialsDir = context.getFilesDir().getAbsolutePath() + "/tutorials/";
            File file = new File(tutorialsDir, fileName);
            if (savedTime < updatedTime || !file.exists()) {
                // The directory is created before the download task is obtained for a file inside
                // it.
                AppUtils.createDirectory(tutorialsDir);
                FileDownloadTask downloadTask = fileReference.g(file);
                // The success handler (kind 1) receives fileName and updatedTime, and the failure
                // handler (kind 3) receives fileName; both are attached through m(null, null,
                // handler) on the task's b and c members.
                downloadTask
                        .b
                        .m(
                                null,
                                null,
                                new DownloadSuccessHandler(this, context, fileName, updatedTime, (byte) 1));
                DownloadFailureHandler failureHandler = new DownloadFailureHandler(this, fileName, (byte) 3);
                downloadTask.c.m(null, null, failureHandler);
            } else if (!fileName.equalsIgnoreCase("tutorials")) {
                // target is cast to CallbackHolder and its payload to PendingTutorialView; a null
                // holder or payload skips the refresh.
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                if (callbackHolder != null) {
                    PendingTutorialView pending = (PendingTutorialView) callbackHolder.payload;
                    if (pending != null) {
                        ((DatabaseQuery) pending.query).s();
                        TutorialsFragment tutorialsFragment = (TutorialsFragment) pending.fragment;
                        if (tutorialsFragment.getContext() == null) {
                            return;
                        }
                        View view = (View) pending.view;
                        loadTutorialList(tutorialsFragment.getContext());
                        tutorialsFragment.showContent(view);
                    }
                }
            }
        }
    }

    /**
     * Extracts one entry under outPath. Directory entries (q true) are created with mkdirs; file
     * entries first get their parent directories from createParentDirectories, then a
     * ZipEntryExtractor over the ZipArchiveModel in target writes them through F(progressMonitor,
     * outPath). A null fileHeader goes to ZipErrors.fail.
     */
    public void extractEntry(ZipEntryHeader fileHeader, String outPath, ZipProgressMonitor progressMonitor) {
        try {
            if (fileHeader != null) {
                try {
                    // outPath is made to end with InternalZipConstants.b, so plain concatenation with the entry
                    // name below yields the entry path.
                    if (!outPath.endsWith(InternalZipConstants.b)) {
                        outPath = outPath + InternalZipConstants.b;
                    }
                    // Example: outPath /out/ with entry a/b.txt gives /out/a/b.txt, which starts
                    // with /out/ and passes; entry ../b.txt canonicalizes to /b.txt and raises
                    // ZipExtractionException before anything is created.
                    if (!isInsideDirectory(new File(outPath), new File(outPath + fileHeader.p))) {
                        throw new ZipExtractionException(new IOException("illegal file name that breaks out of the target directory: " + fileHeader.p));
                    }
                    if (fileHeader.q) {
                        try {
                            if (ZipStringUtil.n(fileHeader.p)) {
                                File file = new File(outPath + fileHeader.p);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                            }
                        } catch (Exception e) {
                            // A failure in the inner blocks calls progressMonitor.b() here and
                            // again in the outer ZipExtractionException catch, so b() runs twice
                            // on that path.
                            progressMonitor.b();
                            throw new ZipExtractionException(e);
                        }
                    } else {
                        createParentDirectories(fileHeader, outPath);
                        ZipEntryExtractor unzipEngine = new ZipEntryExtractor((ZipArchiveModel) this.target, fileHeader);
                        try {
                            unzipEngine.F(progressMonitor, outPath);
                        } catch (Exception e) {
                            progressMonitor.b();
                            throw new ZipExtractionException(e);
                        }
                    }
                } catch (ZipExtractionException e) {
                    progressMonitor.b();
                    throw e;
                } catch (Exception e) {
                    progressMonitor.b();
                    ExceptionThrower.raise(e);
                }
                return;
            }
            ZipErrors.fail("fileHeader is null");
        } catch (Throwable thrown) {
            // Every Throwable leaving the method is rethrown unchanged; the unchecked generic cast
            // in rethrow lets checked exceptions through without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 7: when a course change is available and the current course id is in none of the lists
     * [16, 80], [47, 65] and [53, 77], a CourseSwitcher is applied with that id, progress is
     * cleared, config is refreshed and step 3 is shown; in every other case step 2 is shown.
     * Example: course 65 matches and gives step 2, while course 20 does not and gives step 3. Kind
     * 8 saves the selected level and shows step 20. Other kinds do nothing.
     */
    @Override
    public void onPositive() {
        switch (this.kind) {
            case 7: {
                CourseSelectStep courseStep = (CourseSelectStep) this.target;
                if (AppUtils.isCourseChangeAvailable(courseStep.getActivity())) {
                    HashMap map = new HashMap();
                    map.put(16, new ArrayList(Arrays.asList(16, 80)));
                    map.put(47, new ArrayList(Arrays.asList(47, 65)));
                    map.put(53, new ArrayList(Arrays.asList(53, 77)));
                    int courseId = AppUtils.getCourseId(courseStep.getActivity());
                    // Only the map's values are searched; its keys play no part in the match.
                    Iterator it = map.values().iterator();
                    boolean matched = false;
                    while (it.hasNext()) {
                        if (((ArrayList) it.next()).contains(courseId)) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        new CourseSwitcher(courseStep.getActivity(), false)
                                .apply(AppUtils.getCourseId(courseStep.getActivity()));
                        AppUtils.clearCourseProgress(courseStep.getActivity());
                        ConfigFetcher.refresh(courseStep.getActivity());
                        courseStep.dispatcher.showStep(3);
                        // break leaves the switch, so step 2 below is not shown.
                        break;
                    }
                }
                courseStep.dispatcher.showStep(2);
                break;
            }
            case 8: {
                LevelSelectStep levelStep = (LevelSelectStep) this.target;
                // The level is read from LevelCatalog's levels array at selectedIndex, so index 1
                // takes the second element; an index outside the array throws
                // ArrayIndexOutOfBoundsException.
                int level =
                        ((int[]) LevelCatalog.get(levelStep.getContext()).levels)[levelStep.selectedIndex];
                (new ConfigFetcher((byte) 19))
                        .saveLevel(1, levelStep.getContext(), level);
                levelStep.dispatcher.showStep(20);
                break;
            }
        }
    }

    /**
     * Kinds 7, 8 and 10 each go back through the dispatcher of their own step type; any other kind
     * treats target as a ReminderStep.
     */
    @Override
    public void onNegative() {
        switch (this.kind) {
            case 7:
                ((CourseSelectStep) this.target).dispatcher.goBack();
                break;
            case 8:
                ((LevelSelectStep) this.target).dispatcher.goBack();
                break;
            case 10:
                ((GoalStep) this.target).dispatcher.goBack();
                break;
            default:
                ((ReminderStep) this.target).dispatcher.goBack();
                break;
        }
    }

    /**
     * Calls hideProgress on the activity when it implements DownloadCallback, then shows step 26
     * if a dispatcher is set.
     */
    @Override
    public void onPurchase(PurchaseRequest purchaseRequest) {
        PurchaseStep purchaseStep = (PurchaseStep) this.target;
        if (purchaseStep.getActivity() instanceof DownloadCallback) {
            ((DownloadCallback) purchaseStep.getActivity()).hideProgress();
        }
        OnboardingDispatcher onboardingDispatcher = purchaseStep.dispatcher;
        if (onboardingDispatcher != null) {
            onboardingDispatcher.showStep(26);
        }
    }

    /**
     * Shows no dialog for a null context or response code 1; any other code shows the error dialog
     * with debugMessage filled into the message string.
     */
    @Override
    public void onPurchaseFailed(BillingOutcome purchaseResult) {
        PurchaseStep purchaseStep = (PurchaseStep) this.target;
        if (purchaseStep.getContext() == null || purchaseResult.responseCode == 1) {
            return;
        }
        new AlertDialogBuilder()
                .show(
                        purchaseStep.getContext(),
                        purchaseStep.getResources().getString(R.string.dialog_wrong_title),
                        purchaseStep.getResources()
                                .getString(R.string.dialog_wrong_message, purchaseResult.debugMessage));
    }

    // As a piece of work run once (Executable): the repair-streak dialog was shown today.
    @Override
    public void execute() {
        saveRepairDialogDay();
    }

    /**
     * Stores the day number from AppUtils.getCurrentDay() under last_show_repair_streak_dialog in
     * the preferences file languages_streak_<language key>, using apply, which writes
     * asynchronously. target must be a LevelListener; a null context means nothing is stored.
     */
    public void saveRepairDialogDay() {
        Context context = ((LevelListener) this.target).context;
        int currentDay = AppUtils.getCurrentDay();
        String preferencesName = Texts.join("languages_streak_", AppPrefs.getLanguageKey(context));
        SharedPreferences sharedPreferences = null;
        if (context != null) {
            sharedPreferences = context.getSharedPreferences(preferencesName, 0);
        }
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putInt("last_show_repair_streak_dialog", currentDay);
                editor.apply();
            }
        }
    }

    /**
     * Treats file as inside directory when their canonical paths are equal or when the file's path
     * starts with the directory path plus a separator, with .. segments and symbolic links
     * resolved first. The separator keeps siblings out: /data/outside starts with /data/out but
     * not with /data/out/, so it returns false.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath();
        String path = file.getCanonicalPath();
        if (path.equals(base)) {
            return true;
        }
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

    /**
     * Throws the given Throwable as it is; the declared return type lets callers write throw
     * rethrow(x), and because the cast to T is erased, checked exceptions pass without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
