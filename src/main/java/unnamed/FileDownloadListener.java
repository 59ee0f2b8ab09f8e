/*
 * Reacts to download events in one of three ways picked by the mode byte, and casts target to a
 * different type for each. In mode 0, a finished download stores the current time in the language
 * preferences. It then reads the video ad list for the user's native language, falling back to
 * language code 16 when that list is empty, and passes it back to the ResourceDownloader. Mode 1
 * records state 1 on success and state 0 on error. Any other mode forwards each pending request to
 * an unzip task and logs errors; progress, pause and cancel do nothing in every mode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;

public final class FileDownloadListener extends DownloadListenerBase {
    /**
     * Modes 0 and 1 treat target as a ResourceDownloader, and any other value treats it as a
     * LevelCallback, so a mismatched pair fails with ClassCastException on the first event that
     * casts it.
     */
    public final byte mode;
    public final Object target;

    public FileDownloadListener(Object target, byte v) {
        this.mode = v;
        this.target = target;
    }

    private final void skipRetry() {}

    private final void skipResume() {}

    private final void skipStart() {}

    private final void skipStop() {}

    private final void skipPending(DownloadRequest request) {}

    private final void skipCompleted(DownloadRequest request) {}

    private final void skipRequest(DownloadRequest request) {}

    private final void skipError(Exception exception) {}

    private final void skipProgress(DownloadRequest request, long soFar, long total) {}

    private final void skipPartialProgress(DownloadRequest request, long soFar, long total) {}

    private final void skipTotalProgress(DownloadRequest request, long soFar, long total) {}

    private final void skipPause() {}

    private final void skipCancel() {}

    @Override
    public final void onPending(DownloadRequest request) {
        // Pending requests only cause work outside modes 0 and 1.
        switch (this.mode) {
            case 0x0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                UnzipLevelAssetsTask unzipLevelAssetsTask = new UnzipLevelAssetsTask((byte) 1);
                LevelCallback callback = (LevelCallback) this.target;
                unzipLevelAssetsTask.callback = new DatabaseUnzipCallback(callback, (byte) 11);
                // The request is passed as a one-element list inside a one-element array; copying
                // into an ArrayList turns the fixed-size singletonList into a mutable list.
                unzipLevelAssetsTask.subscribe(new ArrayList[]{new ArrayList<>(Collections.singletonList(request))});
                return;
            }
        }
    }

    @Override
    public final void onCompleted(DownloadRequest request) {
        switch(this.mode) {
            case 0x0: {
                SharedPreferences sharedPreferences = AppPreferences.getLanguagesPreferences((Context) ((ResourceDownloader)target).contextRef.get());
                // If the preferences or the editor is null, only the timestamp is skipped; the ad
                // list is still read and handed on.
                if(sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if(editor != null) {
                        editor.putLong("pref_video_ads_json_downloaded", AppPrefs.currentTimeMillis());
                        editor.apply();
                    }
                }
                Context context = (Context) ((ResourceDownloader)target).contextRef.get();
                int nativeLanguageCode = AppPreferences.getNativeLanguageCode(context);
                ArrayList videoAds = VideoAdsReader.readVideoAds(context, nativeLanguageCode);
                // An empty list for the native language triggers a second read with language code
                // 16, and the downloader receives that list instead.
                if(videoAds.isEmpty()) {
                    videoAds = VideoAdsReader.readVideoAds(context, 16);
                }
                ((ResourceDownloader)target).downloadVideoAds(videoAds);
                return;
            }
            case 0x1: {
                // This mode stores state 1 on success and onError stores 0, so the stored state
                // always reflects the latest outcome.
                PreferenceHelper.setState((Context) ((ResourceDownloader)target).contextRef.get(), 1);
                new PreferenceHelper((byte) 5).apply((Context) ((ResourceDownloader)target).contextRef.get());
                break;
            }
            default: return;
        }
    }

    @Override
    public final void onError(Exception exception) {
        switch(this.mode) {
            case 0x0: {
                break;
            }
            case 0x1: {
                exception.getMessage();
                Logger3.getInstance().logError(new Throwable("Error download Achievements " + exception.getMessage()));
                PreferenceHelper.setState((Context) ((ResourceDownloader)target).contextRef.get(), 0);
                break;
            }
            default: {
                // A null message is logged as the literal NULL, not the word null that string
                // concatenation would produce.
                Logger3.getInstance().logError(new Throwable("FileDownloaderError_X1:" + (exception.getMessage() == null ? "NULL" : exception.getMessage())));
                break;
            }
        }
    }

    @Override
    public final void onProgress(DownloadRequest request, long soFar, long total) {
        byte mode = this.mode;
    }

    @Override
    public final void onPauseDownload() {
        byte mode = this.mode;
    }

    @Override
    public final void onCancelDownload() {
        byte mode = this.mode;
    }
}
