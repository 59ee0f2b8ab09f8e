package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Finds the sounds of the content: a sound named name is the file sounds/name.mp3, in the app's
 * files once downloaded, else in its assets. Also the text and marked range of a rule page's
 * example for the rule tutorial.
 */
public final class MediaResolver {
    public Context context;
    public String text;
    public int[] range;

    public MediaResolver(Context context) {
        this.context = context;
    }

    public MediaResolver(String text, int[] range) {
        this.text = text;
        this.range = range;
    }

    /**
     * Where the sound's file is, or will be once downloaded.
     */
    public final String getPath(String name) {
        return new File(new File(context.getFilesDir(), "sounds"), name + ".mp3").getPath();
    }

    /**
     * Where the sound can be played from now: the downloaded file, the bundled asset, or nowhere.
     */
    public final MediaSource getSource(String name) {
        String path = getPath(name);
        if (new File(path).isFile()) {
            return new MediaSource(MediaSource.FILE, path);
        }
        String asset = "sounds/" + name + ".mp3";
        try (InputStream stream = context.getAssets().open(asset)) {
            return new MediaSource(MediaSource.ASSET, asset);
        } catch (IOException e) {
            return new MediaSource(MediaSource.NONE, null);
        }
    }

    /**
     * The marked range without the '+' and '-' marks at its ends: the part of the text that the
     * hint points at. For "ab+cd+" marked 2..6 it is 3..5, "cd".
     */
    public final int[] computeRange() {
        int start = range[0];
        int end = range[1];
        while (start < end && (text.charAt(start) == '+' || text.charAt(start) == '-')) {
            start++;
        }
        while (end > start && (text.charAt(end - 1) == '+' || text.charAt(end - 1) == '-')) {
            end--;
        }
        return new int[]{start, end};
    }
}
