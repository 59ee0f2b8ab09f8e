/*
 * Shows a waiting screen that downloads level or placement resources and hands off to the host
 * activity when they are ready. onCreateView reads the arguments (level type, section, game,
 * download mode, language) and picks a layout; onViewCreated builds progressKey, sets up the
 * progress bar and retry view, checks the level state and network, then starts work through
 * startLevelDownloads or checkNetworkAndDownload. Progress and completion arrive as bus events on
 * the main thread and are matched against progressKey: status 1 routes to the activity, 2 switches
 * to the error style and 3 animates the bar. Bus registration happens in onStart and is undone in
 * onDestroyView, which also removes the posted updater and releases the media view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.CustomProgressBar;
import com.norvotix.widgets.MediaContainerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgressFragment extends BaseFragment {

    /**
     * Runnable posted on the media view; kept so onDestroyView can remove it from both the handler
     * and the view.
     */
    public ProgressRunnable progressUpdater;
    public TextView retryView;
    public CustomProgressBar progressBar;
    /**
     * Main-looper handler, used to post the delayed ProgressRunnable 500 ms after the view is set
     * up.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Compared with ProgressEvent.key; set in onViewCreated and also used as the bar's tag with a
     * "_bar" suffix.
     */
    public String progressKey;

    /**
     * A value of -1 is rewritten to 2 in onViewCreated; 1 picks the alphabet layout in
     * onCreateView.
     */
    public int levelType = 0;
    public int sectionId;
    /**
     * Filled from the first level item's id in onViewCreated, defaulting to 1; part of the mode-0
     * key and passed to downloadLevel.
     */
    public int scoreValue;
    public int gameId;
    /**
     * Filled from the level info's group id, defaulting to 1; used like scoreValue.
     */
    public int starCount;

    // Selects what gets downloaded; modes 2 and 4 use the placement layout without a progress bar
    public int downloadMode = 0;
    public int languageId;
    /**
     * Raw list handed to the AppPrefs level helpers in modes 1 and 3.
     */
    public ArrayList levelList;
    public MediaContainerView mediaView;

    /**
     * Only kind 1 events act, and only when the host is an AbstractActivity, which is asked to
     * refresh its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmartEditHolder event) {
        if (event != null && event.kind == 1) {
            if (getActivity() instanceof AbstractActivity) {
                ((AbstractActivity) getActivity()).refreshContent();
            }
        }
    }

    /**
     * Only mode 5 reacts: on status 2 it rechecks the default level state and shows the error
     * style if it is still 5. The completion branch of the progress handler posts exactly this
     * event in mode 5, so this is the check after a finished download.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadCheckEvent event) {
        if (event != null && downloadMode == 5) {
            if (event.status == 2) {
                LevelStateHandler levelStateHandler = new LevelStateHandler(getActivity());
                if (levelStateHandler.getDefaultLevelState(languageId, premiumUser) == 5) {
                    showDownloadError();
                }
            }
        }
    }

    /**
     * Removes the updater from both the main handler and the media view before dropping it, then
     * unregisters and releases the view, so no runnable or event reaches a destroyed view.
     */
    @Override
    public void onDestroyView() {
        if (progressUpdater != null) {
            handler.removeCallbacks(progressUpdater);
            if (mediaView != null) {
                mediaView.removeCallbacks(progressUpdater);
            }
            progressUpdater = null;
        }
        EventBus.getDefault().unregister(this);
        if (mediaView != null) {
            mediaView.release();
            mediaView = null;
        }
        super.onDestroyView();
    }

    /**
     * Events for other keys are ignored. Modes 1 to 4 all use the key "favourite_progress", so a
     * fragment in any of those modes reacts to the same events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressEvent event) {
        if (event != null) {
            if (event.key.equals(progressKey)) {
                switch (event.status) {
                    case 1:
                        // Resources are marked ready before routing. Mode 5 then posts a check
                        // event and returns without navigating; mode 2 starts placement, 4 resumes
                        // it, and every other mode opens the game with sectionId and gameId.
                        AppPreferences.setResourcesReady(getActivity(), true);
                        if (downloadMode == 5) {
                            EventBus.getDefault().post(new DownloadCheckEvent(2));
                            return;
                        }
                        if (downloadMode == 2) {
                            ((wpActivity) activityReference.get()).startPlacement();
                        } else if (downloadMode == 4) {
                            ((wpActivity) activityReference.get()).resumePlacement();
                        } else {
                            ((wpActivity) activityReference.get()).openGame(sectionId, gameId, false);
                        }
                        break;
                    case 2:
                        showDownloadError();
                        break;
                    case 3:
                        // The bar only moves forward and only while enabled; onViewCreated starts
                        // it disabled. A step from 30 to 45 animates over 250 ms, while an event
                        // reporting 20 after 30 is dropped.
                        if ((downloadMode != 2 && downloadMode != 4) && (progressBar != null && progressBar.isEnabled())) {
                            if (event.progress > progressBar.getProgress()) {
                                progressBar.animateProgress(progressBar.getProgress(), event.progress, 250, null);
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Registering only when not already registered avoids the bus's exception on double
     * registration when onStart runs again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Swaps both the normal and zero-progress drawables to the active pair; does nothing without a
     * bar or an attached activity.
     */
    public final void setActiveProgressStyle() {
        if (progressBar != null && getActivity() != null) {
            progressBar.setProgressDrawable(getActivity().getDrawable(R.drawable.custom_progress_active));
            progressBar.setZeroProgressDrawable(getActivity().getDrawable(R.drawable.custom_progress_active_zero));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only a wpActivity host gets the base setup; any other host gets an empty activity
        // reference and reads premium status for the saved language from DbManager.
        if (getActivity() instanceof wpActivity) {
            super.onViewCreated(view, savedInstanceState);
        } else {
            activityReference = new WeakReference<>(null);
            premiumUser = DbManager.getInstance(getActivity()).isPremium(AppPrefs.getLanguageId(getActivity()));
        }

        // Mode 3 always downloads as premium, overriding whatever was set above.
        if (downloadMode == 3) {
            premiumUser = true;
        }

        // Placement modes show the loading animation; the others post ProgressRunnable with flag 1
        // on the media view and keep it in progressUpdater for removal later.
        if (downloadMode == 2 || downloadMode == 4) {
            LottieAnimationView onBoarding_animation = view.findViewById(R.id.on_boarding_loading_animation);
            if (onBoarding_animation != null) {
                onBoarding_animation.setAnimation(AppPrefs.getLoadingAnimation(getContext()));
            }
        } else {

            mediaView = view.findViewById(R.id.mediaView);
            if (mediaView != null) {
                mediaView.post(progressUpdater = new ProgressRunnable(this, (byte) 1));
            }
        }
        // starCount and scoreValue come from the level info's group id and its first item's id;
        // without info or items both stay 1.
        AlphabetLevelInfo alphabetLevelInfo = AppPrefs.getLevelInfo(getActivity(), levelType, languageId);
        if (alphabetLevelInfo != null && alphabetLevelInfo.items != null) {
            starCount = alphabetLevelInfo.groupId;
            scoreValue = ((LevelItem) alphabetLevelInfo.items.get(0)).itemId;
        } else {
            starCount = 1;
            scoreValue = 1;
        }
        // Normalized after the lookup above but before the key is built, so the key carries 2.
        if (levelType == -1) {
            levelType = 2;
        }
        // Mode 5 builds its key through AnalyticsHelper from levelType, "_", languageId and
        // "_1_1". Modes 1 to 4 share a fixed key, and every other mode joins four numbers:
        // levelType 2, languageId 7, starCount 3, scoreValue 12 give "2_7_3_12".
        if (downloadMode == 5) {
            StringBuilder builder = new StringBuilder().append(levelType).append("_");
            progressKey = AnalyticsHelper.appendAndBuild(languageId, "_1_1", builder);
        } else if (downloadMode == 1 || downloadMode == 2 || downloadMode == 4 || downloadMode == 3) {
            progressKey = "favourite_progress";
        } else {
            progressKey = levelType + "_" + languageId + "_" + starCount + "_" + scoreValue;
        }
        // Only non-placement layouts have the bar and retry view: the bar starts disabled,
        // ProgressRunnable with flag 0 runs after 500 ms, and the retry view gets its click
        // listener.
        if (downloadMode != 2 && downloadMode != 4) {
            retryView = view.findViewById(R.id.wait_download_retry);
            progressBar = view.findViewById(R.id.wait_progress_download);
            progressBar.setEnabled(false);

            Runnable counterIncrementRunnable = new ProgressRunnable(this, (byte) 0);
            handler.postDelayed(counterIncrementRunnable, 500);
            progressBar.setTag(progressKey + "_bar");
            retryView.setOnClickListener(new RetryClickListener(this, (byte) 1));
        }
        // Mode 5 never starts a download here; it only chooses between the error and the active
        // style from the default level state, then returns.
        if (downloadMode == 5) {
            LevelStateHandler levelStateHandler = new LevelStateHandler(getActivity());
            int mainState = levelStateHandler.getDefaultLevelState(languageId, premiumUser);
            if (mainState == 5) {
                showDownloadError();
            } else {
                setActiveProgressStyle();
                retryView.setTag(null);
                retryView.setVisibility(View.GONE);
            }
            return;
        }

        // Other modes check the state of the first level item; any exception while reading it
        // becomes -1 and is ignored. Only mode 0 stops with the error style on state 5.
        AlphabetLevelInfo info = AppPrefs.getLevelInfo(getActivity(), levelType, languageId);
        if (info != null) {
            int mainState = -1;
            try {
                int sectionId = info.groupId;
                int levelId = ((LevelItem) info.items.get(0)).itemId;
                LevelStateHandler handler = new LevelStateHandler(getActivity());
                mainState = handler.getLevelState(languageId, levelType, sectionId, levelId, premiumUser);
            } catch (Exception e) {
                mainState = -1;
            }
            if (mainState == 5) {
                if (downloadMode == 0) {
                    showDownloadError();
                    return;
                }
            }
        }
        // Modes 1 to 4: connection type 0 shows the error style and a no-connection alert, type 1
        // asks first through a confirm dialog whose listener takes the answer, and any other type
        // starts downloading at once. Mode 0 instead prepares downloads and uses
        // checkNetworkAndDownload.
        if (downloadMode == 1 || downloadMode == 2 || downloadMode == 4 || downloadMode == 3) {
            if (AppPrefs.getConnectionType(getActivity()) != 0) {
                if (AppPrefs.getConnectionType(getActivity()) == 1) {
                    // ask
                    ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                    confirmDialog.setContent(getResources().getString(R.string.level_download_on_mobile_data_title),
                            getResources().getString(R.string.level_download_on_mobile_data_message),
                            getResources().getString(R.string.level_download_on_mobile_data_button_cancel),
                            getResources().getString(R.string.level_download_on_mobile_data_button_ok), true);
                    confirmDialog.setListener(new FragmentActionListener(this, (byte) 29));
                } else {
                    if (getActivity() != null) {
                        startLevelDownloads();
                        // Placement modes have no bar or retry view, so these updates are skipped
                        // for them.
                        if (downloadMode != 2 && downloadMode != 4) {
                            progressBar.setTag(progressKey + "_bar");
                            setActiveProgressStyle();
                            retryView.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                showDownloadError();
                AlertDialogBuilder alert = new AlertDialogBuilder();
                alert.show(getActivity(), getString(R.string.internet_connection_title), getString(R.string.internet_connection_message));
            }
        } else {
            ResourceDownloader.getInstance(getActivity(), premiumUser).prepareDownloads();
            checkNetworkAndDownload();
        }
    }

    /**
     * Starts the downloads for the current mode. Modes 1 and 3 queue per-level zip files
     * themselves, while 0, 2 and 4 delegate to ResourceDownloader and 5 does nothing.
     */
    public final void startLevelDownloads() {
        switch (downloadMode) {
            case 0:
                ResourceDownloader.getInstance(getActivity(), premiumUser).downloadLevel(levelType, languageId, starCount, scoreValue, null);
                break;
            // Mode 1 gathers the levels of types 2 and 3 from levelList and queues an image zip
            // and an audio zip for each level whose state is 5.
            case 1:
                ResourceDownloader resourceDownloader = ResourceDownloader.getInstance(getActivity(), premiumUser);
                int language_id = languageId;
                Activity2 activity = (Activity2) getActivity();
                AlphabetLevelResult writeResult = AppPrefs.getLevelsByType(activity, 2, levelList, language_id);
                AlphabetLevelResult quizResult = AppPrefs.getLevelsByType(activity, 3, levelList, language_id);
                ArrayList<LevelKey> combinedList = new ArrayList<>();

                if (writeResult.levels != null && !writeResult.levels.isEmpty()) {
                    combinedList.addAll(writeResult.levels);
                }
                if (quizResult.levels != null && !quizResult.levels.isEmpty()) {

                    combinedList.addAll(quizResult.levels);
                }

                // No context means no downloads, and less than 200 MB free shows the no-space
                // dialog instead of queuing anything.
                if (resourceDownloader.contextRef.get() == null) return;
                if (resourceDownloader.getFreeSpaceMb() < 200) {
                    resourceDownloader.showNoSpaceDialog();
                    return;
                }

                FileDownloader fileDownloader = new FileDownloader((Context) resourceDownloader.contextRef.get(), resourceDownloader.premium);
                ArrayList cleanupList = new ArrayList<>();
                for (LevelKey key : combinedList) {
                    int sId = key.type;
                    int gId = key.level;

                    // The state is read with a fixed 1 in the third slot. Images come from the
                    // shared "Default" folder and audio from a folder per language: for prefix P,
                    // language 7 and level 4 the audio path ends in "Temp_Audio/P7/Level_4.zip".
                    if (resourceDownloader.levelStates.getLevelState(language_id, sId, 1, gId, resourceDownloader.premium) == 5) {

                        fileDownloader.enqueue((Context) resourceDownloader.contextRef.get(), "/android/allapps/ver2/Images/" + AppPrefs.getResourcePrefix(sId) + "Default/Level_" + gId + ".zip", gId, new ImageDownloadCallback2(resourceDownloader, gId, sId, cleanupList, (byte) 0));
                        fileDownloader.enqueue((Context) resourceDownloader.contextRef.get(), "/android/allapps/ver2/Temp_Audio/" + AppPrefs.getResourcePrefix(sId) + language_id + "/Level_" + gId + ".zip", gId, new AudioDownloadCallback(resourceDownloader, language_id, gId, sId, cleanupList, (byte) 0));
                    }
                }

                // The completion callback gets the same cleanup list that every per-file callback
                // was given, along with the combined level list.
                fileDownloader.start(new DownloadCompleteCallback(resourceDownloader, cleanupList, language_id, combinedList, (byte) 1));
                break;
            case 2:
                ResourceDownloader.getInstance(getActivity(), premiumUser).downloadPlacementResources();
                ResourceDownloader.getInstance(getActivity(), premiumUser).downloadPlacementResources();
                break;
            // Mode 3 merges pending levels with progress levels, adding a progress level only if
            // no pair with the same type and level is there yet. Pending {(2,5)} and progress
            // {(2,5),(3,1)} give {(2,5),(3,1)}.
            case 3:
                ResourceDownloader resourceDownloaderFav = ResourceDownloader.getInstance(getActivity(), premiumUser);
                int langId = languageId;
                ArrayList favList = levelList;
                Activity2 act = (Activity2) getActivity();

                AlphabetLevelResult pendingResult = AppPrefs.getPendingLevels(act, levelType, langId, favList);
                ArrayList<LevelKey> pendingKeys = pendingResult.levels;
                ArrayList<LevelKey> progressKeys = AppPrefs.getProgressLevels(levelType, act, favList).levels;
                ArrayList<LevelKey> combinedFavKeys = new ArrayList<>();
                if (pendingKeys != null && !pendingKeys.isEmpty()) {
                    combinedFavKeys.addAll(pendingKeys);
                }
                if (progressKeys != null && !progressKeys.isEmpty()) {
                    for (LevelKey pk : progressKeys) {
                        boolean isUnique = true;

                        for (LevelKey ek : combinedFavKeys) {
                            if (ek.type == pk.type && ek.level == pk.level) {
                                isUnique = false;
                                break;
                            }
                        }
                        if (isUnique) {

                            combinedFavKeys.add(pk);
                        }
                    }
                }

                // break here has the same effect as return, since nothing follows the switch.
                if (resourceDownloaderFav.contextRef.get() == null) break;
                if (resourceDownloaderFav.getFreeSpaceMb() < 200) {
                    resourceDownloaderFav.showNoSpaceDialog();
                    break;
                }

                FileDownloader favDownloader = new FileDownloader((Context) resourceDownloaderFav.contextRef.get(), resourceDownloaderFav.premium);
                ArrayList<DownloadTask> favTasks = new ArrayList<>();
                ArrayList favCleanupList = new ArrayList<>();
                int appLangId = AppPreferences.getAppLanguageId((Context) resourceDownloaderFav.contextRef.get());
                int userLangId = AppPrefs.getLanguageId((Context) resourceDownloaderFav.contextRef.get());
                for (LevelKey key : combinedFavKeys) {
                    int sId = key.type;
                    int gId = key.level;
                    // Shadows the field: each level's star count comes from its info in the app
                    // language, defaulting to 1.
                    int starCount = 1;
                    AlphabetLevelInfo info = AppPrefs.getLevelInfo((Context) resourceDownloaderFav.contextRef.get(), sId, appLangId);
                    if (info != null) {
                        starCount = info.groupId;
                    }

                    // In the app language the image zip is queued only if the images are not
                    // already present, the audio zip always, and a task records the level with its
                    // state.
                    int statusApp = resourceDownloaderFav.levelStates.getLevelState(appLangId, sId, starCount, gId, resourceDownloaderFav.premium);
                    if (statusApp == 5) {

                        if (!resourceDownloaderFav.levelStates.hasImages(sId, gId)) {
                            favDownloader.enqueue((Context) resourceDownloaderFav.contextRef.get(), "/android/allapps/ver2/Images/" + AppPrefs.getResourcePrefix(sId) + "Default/Level_" + gId + ".zip", gId, new ImageDownloadCallback2(resourceDownloaderFav, gId, sId, favCleanupList, (byte) 4));
                        }
                        favDownloader.enqueue((Context) resourceDownloaderFav.contextRef.get(), "/android/allapps/ver2/Temp_Audio/" + AppPrefs.getResourcePrefix(sId) + appLangId + "/Level_" + gId + ".zip", gId, new AudioDownloadCallback(resourceDownloaderFav, appLangId, gId, sId, favCleanupList, (byte) 2));
                        favTasks.add(new DownloadTask(appLangId, sId, starCount, gId, statusApp));
                    }

                    // A second audio zip is queued only when the user's language differs from the
                    // app language; images are not queued again because their folder does not
                    // depend on language.
                    if (userLangId != appLangId) {
                        int userStarCount = 1;
                        AlphabetLevelInfo userInfo = AppPrefs.getLevelInfo((Context) resourceDownloaderFav.contextRef.get(), sId, userLangId);
                        if (userInfo != null) {
                            userStarCount = userInfo.groupId;
                        }
                        int statusUser = resourceDownloaderFav.levelStates.getLevelState(userLangId, sId, userStarCount, gId, resourceDownloaderFav.premium);
                        if (statusUser == 5) {

                            favDownloader.enqueue((Context) resourceDownloaderFav.contextRef.get(), "/android/allapps/ver2/Temp_Audio/" + AppPrefs.getResourcePrefix(sId) + userLangId + "/Level_" + gId + ".zip", gId, new AudioDownloadCallback(resourceDownloaderFav, userLangId, gId, sId, favCleanupList, (byte) 3));
                            favTasks.add(new DownloadTask(userLangId, sId, userStarCount, gId, statusUser));
                        }
                    }
                }
                // QueueCallback receives the task list, so it knows which language and level each
                // queued file belonged to.
                favDownloader.start(new QueueCallback(resourceDownloaderFav, favCleanupList, favTasks, (byte) 8));
                break;
            case 4:
                ResourceDownloader.getInstance(getActivity(), premiumUser).downloadPlacementResources();
                break;
            case 5:
                break;
        }
    }

    /**
     * Network gate for mode 0, the same three-way branch as in onViewCreated except that no
     * connection only shows the alert. It touches the bar and retry view directly, which mode 0's
     * layout provides.
     */
    public final void checkNetworkAndDownload() {
        if (AppPrefs.getConnectionType(getActivity()) != 0) {
            if (AppPrefs.getConnectionType(getActivity()) == 1) {
                // ask
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setContent(getResources().getString(R.string.level_download_on_mobile_data_title),
                        getResources().getString(R.string.level_download_on_mobile_data_message),
                        getResources().getString(R.string.level_download_on_mobile_data_button_cancel),
                        getResources().getString(R.string.level_download_on_mobile_data_button_ok), true);
                confirmDialog.setListener(new MobileDataDialogListener(this, (byte) 2));
            } else {
                if (getActivity() != null) {
                    startLevelDownloads();
                    progressBar.setTag(progressKey + "_bar");
                    setActiveProgressStyle();
                    retryView.setVisibility(View.GONE);
                }
            }
        } else {
            AlertDialogBuilder alert = new AlertDialogBuilder();
            alert.show(getActivity(), getString(R.string.internet_connection_title), getString(R.string.internet_connection_message));
        }
    }

    /**
     * Puts the bar back in the active style with its key tag, hides the retry view and clears its
     * failure tag, then starts downloadAlphabet again with true.
     */
    public final void resetProgressView() {
        Activity2 activity = (Activity2) getActivity();
        if (activity != null) {
            progressBar.setTag(progressKey + "_bar");
            setActiveProgressStyle();

            retryView.setTag(null);
            retryView.setVisibility(View.GONE);
            ResourceDownloader.getInstance(activity, premiumUser).downloadAlphabet(true);
        }
    }

    /**
     * Resets the bar to 0 with the error drawables, tags the retry view "download_fail" and shows
     * it; placement modes and a detached fragment skip all of it.
     */
    public final void showDownloadError() {
        if (getActivity() != null) {
            if (downloadMode != 2 && downloadMode != 4) {
                progressBar.setProgress(0);
                if (progressBar != null && getActivity() != null) {
                    progressBar.setProgressDrawable(getActivity().getDrawable(R.drawable.custom_progress_error));
                    progressBar.setZeroProgressDrawable(getActivity().getDrawable(R.drawable.custom_progress_error_zero));
                }
                retryView.setTag("download_fail");
                retryView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Arguments absent from the bundle keep the field defaults. languageId falls back to the saved
     * language only when a bundle exists without key 5; with no bundle at all it stays 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("resource_arg_1")) {
                levelType = args.getInt("resource_arg_1");
            }
            if (args.containsKey("resource_arg_2")) {
                sectionId = args.getInt("resource_arg_2");
            }
            if (args.containsKey("resource_arg_3")) {
                gameId = args.getInt("resource_arg_3");
            }
            if (args.containsKey("resource_arg_4")) {
                downloadMode = args.getInt("resource_arg_4");
            }
            if (args.containsKey("resource_arg_5")) {
                languageId = args.getInt("resource_arg_5");
            } else {
                languageId = AppPrefs.getLanguageId(getActivity());
            }
        }
        int layoutId;
        // Placement modes take precedence over levelType when choosing the layout.
        if (downloadMode == 2 || downloadMode == 4) {
            layoutId = R.layout.resources_wait_layout_placement;
        } else if (levelType == 1) {
            layoutId = R.layout.resources_wait_layout_alphabety;
        } else {
            layoutId = R.layout.resources_wait_layout;
        }
        return inflater.inflate(layoutId, container, false);
    }


}
