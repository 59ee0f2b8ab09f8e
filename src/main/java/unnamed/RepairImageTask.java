/*
 * Runnable that rebuilds a picture's download request from MediaCache paths and reports a failed
 * download.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Kind 0: fetches a picture's archive again into its images directory, from where MediaCache
 * extracts it the next time the picture is asked for.
 */
public final class RepairImageTask implements Runnable {
    public final Context context;
    public final int type;
    public final int id;
    public final byte kind;

    public RepairImageTask(Context context, int type, int id, byte kind) {
        this.context = context;
        this.type = type;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FileDownloader.setServer(context);
        ImagePaths paths = MediaCache.getImagePaths(context, type, id);
        // Only the file name of zipPath is kept, so ".../img/12.zip" yields "12.zip", used both in
        // the URL and as the saved name.
        String archive = new File(paths.zipPath).getName();
        String path = "/android/allapps/ver2/Images/" + AppUtils.getResourcePrefix(type) + "Default/" + archive;
        DownloadRequest request = new DownloadRequest(id, FileDownloader.urlOf(path), new File(paths.directory), archive);
        if (!FileDownloader.download(request)) {
            // request.error is read only after download returned false. The report carries type,
            // id and message, as "repairImage:2___12=<message>".
            Logger3.getInstance().report(new Throwable("repairImage:" + type + "___" + id + "=" + request.error.getMessage()));
        }
    }
}
