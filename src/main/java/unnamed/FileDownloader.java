/*
 * Work comes in two ways: enqueue collects requests on an instance and start hands a snapshot of
 * them to the shared single-thread executor, while FileDownloadRequest submits single downloads to
 * the same executor, so all downloads run one after another. download streams a response into a
 * ".part" file and renames it into place only after the body has been read to the end, so a failed
 * fetch never leaves a partial file under the final name. Every outcome ends in request.finish,
 * with null on success or the exception.
 */
package unnamed;

import android.content.Context;

import com.norvotix.indonesian.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches files from the download server, one at a time on its own thread. The server is a
 * setting: "download_server_url" in languages_preferences, else R.string.download_server_url; the
 * paths the app asks for are appended to it.
 */
public final class FileDownloader {
    /**
     * One thread for the whole process, shared by every instance and by FileDownloadRequest, so
     * queued downloads never run in parallel.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Made lazily by client() and reused afterwards, so all downloads share one OkHttp client and
     * its connection pool.
     */
    public static OkHttpClient client;
    public static String serverUrl;

    public final Context context;
    public final ArrayList<DownloadRequest> requests = new ArrayList<>();

    public FileDownloader(Context context, boolean premium) {
        this.context = context.getApplicationContext();
        setServer(context);
    }

    /**
     * Reads the server setting; the requests made later without a context use it too.
     */
    public static synchronized String setServer(Context context) {
        String url = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getString("download_server_url", context.getString(R.string.download_server_url));
        // Trailing slashes are dropped and blank values become null; "host/files//" gives
        // "host/files".
        serverUrl = url == null || url.trim().isEmpty() ? null : url.trim().replaceAll("/+$", "");
        return serverUrl;
    }

    /**
     * The full url of a server path, or null while no server is set.
     */
    public static synchronized String urlOf(String path) {
        // Exactly one slash joins the two parts: server "S" with "a.zip" or "/a.zip" gives
        // "S/a.zip" either way.
        return serverUrl == null ? null : serverUrl + (path.startsWith("/") ? path : "/" + path);
    }

    /**
     * Queues path (a server path such as "/android/allapps/ver2/Images/Words/Default/Level_7.zip")
     * to be fetched into the app's Downloads directory; listener follows it.
     */
    public final void enqueue(Context context, String path, int id, DownloadListenerBase listener) {
        // Each request gets a numbered subdirectory by its place in the list, so the third goes to
        // Downloads/2. start clears the list, so the next batch numbers from 0 again and reuses
        // those directories.
        File directory = new File(context.getFilesDir(), "Downloads/" + requests.size());
        DownloadRequest request = new DownloadRequest(id, urlOf(path), directory, path.substring(path.lastIndexOf('/') + 1));
        request.addCallback(listener);
        requests.add(request);
    }

    /**
     * Fetches the queued files in order; done is told at the end whether all of them arrived.
     */
    public final void start(ResultCallback done) {
        // The copy is taken and the list cleared on the calling thread, so requests enqueued
        // afterwards form the next batch and are not touched by this run.
        ArrayList<DownloadRequest> queue = new ArrayList<>(requests);
        requests.clear();
        for (int i = 0; i < queue.size(); i++) {
            // position counts from 0, so the second of five requests gets position 1 and queueSize
            // 5.
            queue.get(i).position = i;
            queue.get(i).queueSize = queue.size();
        }
        executor.execute(() -> {
            boolean all = true;
            for (DownloadRequest request : queue) {
                // &= does not short-circuit, so every file is tried even after a failure, and all
                // ends false if any download failed.
                all &= download(request);
            }
            // done may be null, and when present it is called on the executor thread, not on the
            // caller's.
            if (done != null) {
                done.onResult(all);
            }
        });
    }

    /**
     * Synchronized so that two threads racing on first use cannot create two clients.
     */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Fetches one request on the calling thread, telling its listeners; true when the file
     * arrived whole. The file is written beside its place and renamed in at the end.
     */
    public static boolean download(DownloadRequest request) {
        // Listeners hear onPending before any network work, even when the url is missing.
        for (DownloadListenerBase listener : request.currentListeners()) {
            listener.onPending(request);
        }
        File file = request.getFile();
        File part = new File(file.getPath() + ".part");
        try {
            // A null url means no server was set when the request was built; it fails through the
            // same catch as a network error.
            if (request.url == null) {
                throw new IOException("no download server set");
            }
            file.getParentFile().mkdirs();
            Request httpRequest = new Request.Builder().url(request.url).build();
            // try-with-resources closes the response and its body on every path.
            try (Response response = client().newCall(httpRequest).execute()) {
                ResponseBody body = response.body();
                // Any code outside 200 to 299, or a missing body, becomes an IOException; a 404
                // gives the message "HTTP 404 " followed by the url.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " " + request.url);
                }
                // contentLength is -1 when the server sends no length, which selects the 64 KB
                // branch of step below.
                long total = body.contentLength();
                long soFar = 0;
                long told = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        soFar += read;
                        // listeners hear of each whole percent (or each 64 KB when the size is unknown)
                        long step = total > 0 ? soFar * 100 / total : soFar >> 16;
                        // told starts at -1, so the first chunk is always reported, even at step
                        // 0. With total 200,000, soFar 2,000 gives step 1, and the next report
                        // waits for step 2 at 4,000. With no length, reports come as soFar crosses
                        // 65,536, 131,072 and so on.
                        if (step != told) {
                            told = step;
                            for (DownloadListenerBase listener : request.currentListeners()) {
                                listener.onProgress(request, soFar, total);
                            }
                        }
                    }
                }
            }
            // The old file is deleted so that the new one can take its name; if the rename still
            // fails, the catch below removes the .part file.
            file.delete();
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        } catch (Exception e) {
            // Any exception removes the partial file and ends the request with that exception. The
            // file under the final name is untouched unless it was already deleted before a failed
            // rename.
            part.delete();
            request.finish(e);
            return false;
        }
        request.finish(null);
        return true;
    }
}
