/*
 * Runs level, alphabet, placement and video-ad downloads for whichever screen last attached
 * through getInstance. Each download builds a key and a list of DownloadTask entries and checks
 * free space. It then queues archives on a FileDownloader, whose per-file callbacks collect the
 * archives to unpack, and gives that list and the tasks to a QueueCallback. finishDownload is the
 * shared ending: it marks missing levels available and posts a ProgressEvent. The context is held
 * weakly, so the entry points return early once the screen is gone, and the main handler carries
 * view and event work.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Fetches the sounds and pictures of levels from the download server (FileDownloader's setting)
 * and unpacks them where MediaCache finds them. A download reports under a key: ProgressEvent
 * status 3 for progress, then 1 when done or 2 when it failed. The key of one level is
 * "<app>_<language>_<group>_<level>"; lists of levels share "favourite_progress".
 */
public final class ResourceDownloader {
    /**
     * The one shared instance; getInstance either creates it or attaches it to the new screen.
     */
    public static ResourceDownloader instance;

    /**
     * Held weakly so the shared instance does not keep a closed screen alive; every use must
     * handle get() returning null.
     */
    public WeakReference contextRef;
    public boolean premium;
    public LevelStateHandler levelStates;
    // The percent label of the download shown now (DispatchRunnable2 finds it by its tag).
    public TextViewCustom titleView;
    // Set while the placement test's levels download, so that a second request waits for it.
    public boolean placementDownloading;
    /**
     * Bound to the main looper, so progress and ProgressEvent posts reach the screens on the UI
     * thread whatever thread calls publishProgress or finishDownload.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ResourceDownloader(Context context, boolean premium) {
        attach(context, premium);
    }

    /**
     * The downloader, now working for context (the screen that shows the download).
     */
    public static synchronized ResourceDownloader getInstance(Context context, boolean premium) {
        // A later call with another context attaches the existing instance instead of creating a
        // second one, so the latest screen is the one served.
        if (instance == null) {
            instance = new ResourceDownloader(context, premium);
        } else {
            instance.attach(context, premium);
        }
        return instance;
    }

    /**
     * The downloader working for context, for a row that downloads in a language.
     */
    public static ResourceDownloader getInstance(Context context, int languageId) {
        return getInstance(context, AppUtils.isPremium(context));
    }

    // a download asked for by a list's row is running
    public boolean downloading;

    public final void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    /**
     * Replaces the context, the premium flag and the level-state handler together, and points
     * FileDownloader at this context's server, so later downloads use the new screen's settings.
     */
    public final void attach(Context context, boolean premium) {
        this.contextRef = new WeakReference<>(context);
        this.premium = premium;
        this.levelStates = new LevelStateHandler(context);
        FileDownloader.setServer(context);
    }

    public final long getFreeSpaceMb() {
        Context context = (Context) contextRef.get();
        // Usable bytes are divided by 1048576 and rounded down: 209,715,200 bytes gives 200. With
        // no context the result is 0, which the 200 MB checks treat as a full disk.
        return context == null ? 0 : context.getFilesDir().getUsableSpace() / (1024 * 1024);
    }

    public final void showNoSpaceDialog() {
        Context context = (Context) contextRef.get();
        if (context != null) {
            new AlertDialogBuilder().show(context, context.getString(R.string.download_no_space_title),
                    context.getString(R.string.download_no_space_message));
        }
    }

    /**
     * Clears the partial files that an interrupted download left in the Downloads directory.
     */
    public final void prepareDownloads() {
        Context context = (Context) contextRef.get();
        if (context != null) {
            // Only names ending in .part under files/Downloads are targeted.
            MediaCache.deleteFilesWithSuffix(new File(context.getFilesDir(), "Downloads").getAbsolutePath(), ".part");
        }
    }

    public final String getSoundsDirectory(Integer languageId, Integer type) {
        return AppPrefs.getSoundsDirectory((Context) contextRef.get(), type, languageId);
    }

    /**
     * Shows percent of the download under key: on its bar when the screen has one tagged
     * "<key>_bar", else as a ProgressEvent.
     */
    public final void publishProgress(String key, int percent) {
        // The percent goes to a DispatchRunnable2 on the main handler, so a caller on a worker
        // thread never touches views directly.
        handler.post(new DispatchRunnable2(this, key, percent, (byte) 9));
    }

    /**
     * Fetches a level's pictures and then, later, its sounds, unpacking each; callback (may be
     * null) hears at the end whether all of it arrived.
     */
    public final void downloadLevel(int type, int languageId, int group, int level, ResultCallback callback) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        // The key joins app type, language, group and level with underscores: type 2, language 7,
        // group 1, level 3 gives "2_7_1_3", the key that ProgressEvent listeners and "_bar" tags
        // match.
        String key = type + "_" + languageId + "_" + group + "_" + level;
        ArrayList<DownloadTask> tasks = new ArrayList<>();
        // The single task names the level that finishDownload marks available when the download
        // works.
        tasks.add(new DownloadTask(languageId, type, group, level, levelStates.getLevelState(languageId, type, group, level, premium)));
        // With under 200 MB free nothing is fetched: the user sees the dialog, and the download
        // ends as failed, so listeners get status 2 and callback gets false.
        if (getFreeSpaceMb() < 200) {
            showNoSpaceDialog();
            finishDownload(key, tasks, false, callback);
            return;
        }
        FileDownloader downloader = new FileDownloader(context, premium);
        // The same list goes to the per-file callback and to the QueueCallback, linking the files
        // fetched to the unpacking step.
        ArrayList unzip = new ArrayList();
        // The picture path uses the app prefix followed by "Default" and has no language id, so
        // picture archives are the same for every language.
        downloader.enqueue(context, "/android/allapps/ver2/Images/" + AppPrefs.getResourcePrefix(type) + "Default/Level_" + level + ".zip", level,
                new ImageDownloadCallback2(this, key, level, type, unzip, (byte) 2));
        downloader.start(new QueueCallback(this, unzip, tasks, key, callback, (byte) 9));
    }

    /**
     * downloadLevel asked for by a row of the search results (app, position): the row follows
     * the download by its progress bar, tagged with the level's key.
     */
    public final void downloadLevelFiles(int type, int languageId, int group, int level, ResultCallback callback, int app, int position) {
        downloadLevel(type, languageId, group, level, callback);
    }

    /**
     * The second step of downloadLevel: the level's sound archive, fetched on its own.
     */
    public final void downloadLevelSounds(String key, ArrayList<DownloadTask> tasks, ResultCallback callback) {
        // Reads only the first task, so tasks must hold at least one entry, as the lists built by
        // downloadLevel do.
        DownloadTask task = tasks.get(0);
        // Unlike the picture path, the sound path puts the language id after the prefix, so each
        // language fetches its own sound archive.
        String path = "/android/allapps/ver2/Temp_Audio/" + AppPrefs.getResourcePrefix(task.appId) + task.languageId + "/Level_" + task.levelId + ".zip";
        // Posted to the main handler instead of run in place, so the sound fetch always starts
        // from the main thread.
        handler.post(new ScheduledTask(this, path, task.languageId, 0, task.appId, new ImageFetchCallback(this, key, tasks, callback, (byte) 0)));
    }

    /**
     * Fetches the alphabet of the current course: its pictures, sounds and letter paths, into
     * files/AlphabetDirectory/<course>/. Unless forced, an alphabet already there is kept.
     */
    public final void downloadAlphabet(boolean force) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        int languageId = AppPrefs.getLanguageCode(context);
        // The alphabet always counts as app 1, group 1, level 1 of the language: language 7 gives
        // the key "1_7_1_1".
        String key = "1_" + languageId + "_1_1";
        String directory = context.getFilesDir().getAbsolutePath() + "/AlphabetDirectory/" + languageId + "/";
        ArrayList<DownloadTask> tasks = new ArrayList<>();
        tasks.add(new DownloadTask(languageId, 1, 1, 1, levelStates.getDefaultLevelState(languageId, premium)));
        // Only svg/paths.zip is checked. When it exists, the alphabet counts as present and the
        // download ends as successful without fetching anything.
        if (!force && new File(directory + "svg/paths.zip").exists()) {
            finishDownload(key, tasks, true, null);
            return;
        }
        if (getFreeSpaceMb() < 200) {
            showNoSpaceDialog();
            finishDownload(key, tasks, false, null);
            return;
        }
        FileDownloader downloader = new FileDownloader(context, premium);
        ArrayList unzip = new ArrayList();
        String server = "/android/allapps/ver2/Alphabet/" + languageId + "/";
        // Images and audio each unpack into their own subfolder of directory and join unzip;
        // paths.zip is given null and so never joins that list.
        downloader.enqueue(context, server + "images.zip", 1, new ImageDownloadCallback2(this, key, directory + "images/", unzip, (byte) 5));
        downloader.enqueue(context, server + "audio.zip", 1, new ImageDownloadCallback2(this, key, directory + "audio/", unzip, (byte) 5));
        // MediaCache extracts paths.json from paths.zip itself.
        downloader.enqueue(context, server + "paths.zip", 1, new ImageDownloadCallback2(this, key, directory + "svg/", null, (byte) 5));
        // With a null callback, no caller is told directly how the alphabet download ended.
        downloader.start(new QueueCallback(this, unzip, tasks, key, null, (byte) 8));
    }

    /**
     * Fetches the pictures and sounds of the level the placement test has reached (words), under
     * "favourite_progress". A request while one runs is dropped.
     */
    public final void downloadPlacementResources() {
        Context context = (Context) contextRef.get();
        // placementDownloading is set before the queue starts and cleared only by the completion
        // callback below, so any call in between returns here.
        if (context == null || placementDownloading) {
            return;
        }
        int languageId = AppPrefs.getLanguageId(context);
        // Called only for its effect: the return value is ignored, and the level comes from the
        // static stage.
        PlacementProgress.get(context);
        int level = PlacementProgress.stage;
        ArrayList<DownloadTask> tasks = new ArrayList<>();
        // The placement test always works on app type 2, group 1.
        tasks.add(new DownloadTask(languageId, 2, 1, level, levelStates.getLevelState(languageId, 2, 1, level, premium)));
        placementDownloading = true;
        FileDownloader downloader = new FileDownloader(context, premium);
        ArrayList unzip = new ArrayList();
        // Unlike downloadLevel, pictures and sounds are queued together on one FileDownloader, so
        // both are fetched in a single run of the queue.
        downloader.enqueue(context, "/android/allapps/ver2/Images/" + AppPrefs.getResourcePrefix(2) + "Default/Level_" + level + ".zip", level,
                new ImageDownloadCallback2(this, "favourite_progress", level, 2, unzip, (byte) 1));
        downloader.enqueue(context, "/android/allapps/ver2/Temp_Audio/" + AppPrefs.getResourcePrefix(2) + languageId + "/Level_" + level + ".zip", level,
                new AudioDownloadCallback(this, languageId, level, 2, unzip, (byte) 4));
        // The callback ignores the outcome and only clears the flag, so after a failure the
        // download can be asked for again.
        downloader.start(new QueueCallback(this, unzip, tasks, "favourite_progress", done -> placementDownloading = false, (byte) 8));
    }

    /**
     * Fetches the video ads (server paths) that are not on the device yet into files/VideoAds/.
     */
    public final void downloadVideoAds(ArrayList videos) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        File directory = new File(context.getFilesDir(), "VideoAds");
        for (Object video : videos) {
            String path = (String) video;
            // The local name is the part after the last slash: "/ads/clip.mp4" gives clip.mp4. A
            // path with no slash is used whole, because lastIndexOf gives -1 and substring then
            // starts at 0.
            if (!new File(directory, path.substring(path.lastIndexOf('/') + 1)).exists()) {
                // Each missing video gets its own request, and nothing here waits for it or
                // reports its end.
                new FileDownloadRequest(path, directory.getAbsolutePath()).prepare();
            }
        }
    }

    /**
     * Unpacks the archives in unzip (ArrayList[] of one list); callback hears how it went.
     */
    public final void unzip(ArrayList unzip, ResultCallback callback) {
        UnzipLevelAssetsTask task = new UnzipLevelAssetsTask((byte) 0);
        task.callback = callback;
        // The task takes an array of lists, so unzip is wrapped as a one-element array and the
        // whole set is unpacked in one task run.
        task.subscribe(new ArrayList[]{unzip});
    }

    /**
     * Ends the download under key: when it worked, its levels that were missing their files
     * (state 5) become available (0). Then the screens, on the main thread once the one that
     * started it is listening, and callback (may be null) are told.
     */
    public final void finishDownload(String key, ArrayList<DownloadTask> tasks, boolean ok, ResultCallback callback) {
        // On failure the level states stay as they were, so a level still missing its files keeps
        // state 5 and can be fetched again.
        if (ok) {
            for (DownloadTask task : tasks) {
                // Only state 5 changes, so a level in any other state keeps it even after a
                // successful download.
                if (levelStates.getLevelState(task.languageId, task.appId, task.groupId, task.levelId, premium) == 5) {
                    levelStates.saveLevelState(task.languageId, task.appId, task.groupId, task.levelId, 0);
                }
            }
        }
        // The event goes through the handler, but callback runs at once on the calling thread, so
        // callback may hear the outcome before screens get the event.
        handler.post(() -> EventBus.getDefault().post(new ProgressEvent(key, ok ? 100 : 0, ok ? 1 : 2)));
        if (callback != null) {
            callback.onResult(ok);
        }
    }

    // Whether the question about downloading over mobile data is showing.
    public boolean dialogShown;

    /**
     * The first level of words of the language comes to the device (the onboarding asks it for
     * the languages the user chose).
     */
    public final void download(int languageId) {
        // Fetches app type 2, group 1, level 1. The callback comes from callbackHolder when one is
        // set; otherwise there is none.
        downloadLevel(2, languageId, 1, 1, callbackHolder == null ? null : (ResultCallback) callbackHolder.callback);
    }

    // Holds (callback) who hears when a course that download(int) fetches has arrived.
    public PresenterHolder callbackHolder;

    /**
     * Whether the first level of words of the language, which download(int) fetches, is here.
     */
    public final boolean isDownloaded(int languageId) {
        // Any state other than 5 counts as present, matching finishDownload's change from 5 to 0
        // after a successful fetch.
        return levelStates.getLevelState(languageId, 2, 1, 1, premium) != 5;
    }
}
