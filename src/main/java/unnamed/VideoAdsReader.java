/*
 * Loads per-language video ad paths from a JSON file in app storage.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Reads the downloaded list of video ads, files/VideoAds/video_ads.json: an object whose keys
 * are language codes, each with the server paths of the videos in that language.
 */
public final class VideoAdsReader {

    /**
     * The server paths of the videos for languageCode; empty when there are none or the list
     * can't be read.
     */
    public static ArrayList readVideoAds(Context context, int languageCode) {
        ArrayList<String> videos = new ArrayList<>();
        // The path is relative to the app's private files directory.
        File file = new File(context.getFilesDir(), "VideoAds/video_ads.json");
        try {
            // The whole file is read as UTF-8; a missing file or invalid JSON throws into the
            // catch.
            JSONObject list = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // With no array for the code, the loop never runs and the result is empty, with no
            // report.
            JSONArray paths = list.optJSONArray(String.valueOf(languageCode));
            for (int i = 0; paths != null && i < paths.length(); i++) {
                videos.add(paths.getString(i));
            }
        } catch (Exception e) {
            // The error is reported, and any paths added before the failure are still returned.
            Logger3.getInstance().report(new Throwable("readVideoAds:" + (e.getMessage() != null ? e.getMessage() : "NULL")));
        }
        return videos;
    }
}
