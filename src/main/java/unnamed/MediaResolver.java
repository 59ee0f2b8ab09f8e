/*
 * One class serves two separate uses. Built with a Context, it maps a sound name to a playable
 * source, checking the downloaded file under the app's files directory before the bundled asset.
 * Built with a text and range, it marks part of a rule's example and renders it as HTML with that
 * part in bold. create finds the range, computeRange trims '+' and '-' marks from its ends,
 * getVisibleRange chooses between the raw and trimmed range, and toHtml escapes the three pieces
 * around it. The items list is filled by a game and only read by hasAlternatives and hasNotes.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Finds the sounds of the content: a sound named name is the file sounds/name.mp3, in the app's
 * files once downloaded, else in its assets. Also the text and marked range of a rule page's
 * example for the rule tutorial.
 */
public final class MediaResolver {
    public Context context;
    public String text;
    public int[] range;
    // The letters a game's tutorial points at (a game fills them in).
    public ArrayList<MediaItem> items = new ArrayList<>();

    public MediaResolver(Context context) {
        this.context = context;
    }

    public MediaResolver(String text, int[] range) {
        this.text = text;
        this.range = range;
    }

    /**
     * A rule's text with the first place of part in it marked (all of it when part is not in it).
     */
    public static MediaResolver create(String text, String part) {
        // A null or absent part gives -1, so the whole text is marked: for text "abc", part "x"
        // gives 0..3 and part "bc" gives 1..3.
        int start = part == null ? -1 : text.indexOf(part);
        return new MediaResolver(text, start < 0 ? new int[]{0, text.length()} : new int[]{start, start + part.length()});
    }

    /**
     * The text as HTML, the part the user sees of the marked range in bold.
     */
    public final String toHtml() {
        int[] shown = getVisibleRange();
        // Each piece is escaped on its own, so the inserted bold tags stay markup while characters
        // such as '<' in the rule stay literal text.
        return android.text.Html.escapeHtml(text.substring(0, shown[0])) + "<b>" + android.text.Html.escapeHtml(text.substring(shown[0], shown[1]))
                + "</b>" + android.text.Html.escapeHtml(text.substring(shown[1]));
    }

    /**
     * Where the sound's file is, or will be once downloaded.
     */
    public final String getPath(String name) {
        // Needs a resolver built with a Context, because the text constructor leaves context null.
        // For example, name "hello" gives the path sounds/hello.mp3 under the app's files
        // directory.
        return new File(new File(context.getFilesDir(), "sounds"), name + ".mp3").getPath();
    }

    /**
     * Where the sound can be played from now: the downloaded file, the bundled asset, or nowhere.
     */
    public final MediaSource getSource(String name) {
        String path = getPath(name);
        // The downloaded file is checked first, so when both the file and the asset exist, the
        // file is used.
        if (new File(path).isFile()) {
            return new MediaSource(MediaSource.FILE, path);
        }
        String asset = "sounds/" + name + ".mp3";
        // Opening the asset is only a probe: the stream is closed at once, and an IOException here
        // means the asset is absent, so NONE is returned.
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
        // The second loop stops at start, so a range made only of marks, such as "+-" at 0..2,
        // collapses to the empty range 2..2.
        while (end > start && (text.charAt(end - 1) == '+' || text.charAt(end - 1) == '-')) {
            end--;
        }
        return new int[]{start, end};
    }

    /**
     * The part of the range the user sees: without the marks at its ends when there is a text,
     * else the whole range.
     */
    public final int[] getVisibleRange() {
        // Without a text there are no marks to trim, so the stored range is returned as it is.
        return text == null ? range : computeRange();
    }

    /**
     * Whether a letter is another form of a letter (it has a parent letter).
     */
    public final boolean hasAlternatives() {
        for (MediaItem item : items) {
            // A parentMediaId of 0 means the letter has no parent, and the first nonzero one ends
            // the scan.
            if (item.parentMediaId != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a letter comes with a note.
     */
    public final boolean hasNotes() {
        for (MediaItem item : items) {
            if (item.extra != null && !item.extra.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
