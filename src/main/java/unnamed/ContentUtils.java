/*
 * Holds guard helpers and lookups in the alphabet database and in files downloaded under the app's
 * files folder. Each database lookup runs one parameterised query, reads only the rows it needs
 * and closes its cursor. When the cursor is null or has no row, it falls back to "", 0 or an empty
 * list. getSoundPath feeds getContent: the folder from the first is read by the second, and an
 * empty path ends getContent at once. getLetters also stores how many letters it read in a shared
 * static count.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads the content databases.
 */
public final class ContentUtils {
    /**
     * Returns reference unchanged so the check can be used inline; a null reference throws with
     * the message "<name> == null".
     */
    public static Object checkNotNull(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " == null");
        }
        return reference;
    }

    /**
     * The message comes first, then the condition; a false condition throws
     * IllegalArgumentException carrying that message.
     */
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * A media item's translation in the app's language (MediaTranslations.Info), "" without one.
     */
    public static String getInfo(Context context, int mediaId) {
        String info = "";
        // Both ids go in as string arguments, and the language is the app's current one from
        // AppPreferences.
        Cursor cursor = AlphabetDatabase.getInstance(context).rawQuery("Select Info from MediaTranslations where MediaID = ? and LanguageID = ?",
                new String[]{String.valueOf(mediaId), String.valueOf(AppPreferences.getLanguageId(context))});
        if (cursor != null) {
            // Only the first row is read, and a NULL Info keeps the empty default.
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                info = cursor.getString(0);
            }
            cursor.close();
        }
        return info;
    }

    /**
     * The group a letter is in (the row it hangs under in Media), 0 when it is not found.
     */
    public static int getGroupId(Context context, int mediaId) {
        int groupId = 0;
        // A letter with no row in Media keeps the default of 0.
        Cursor cursor = AlphabetDatabase.getInstance(context).rawQuery("Select ParentMediaID from Media where MediaID = ?",
                new String[]{String.valueOf(mediaId)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                groupId = cursor.getInt(0);
            }
            cursor.close();
        }
        return groupId;
    }

    /**
     * The folder of a letter group's downloaded sounds and content (files/alphabet/<course>/<group>),
     * or "" while it is not downloaded.
     */
    public static String getSoundPath(int languageId, Context context, int groupId) {
        // Course 5 and group 12 give <files dir>/alphabet/5/12.
        File folder = new File(context.getFilesDir(), "alphabet/" + languageId + "/" + groupId);
        // A missing folder, or a plain file at that path, both count as not downloaded.
        return folder.isDirectory() ? folder.getPath() : "";
    }

    /**
     * The example words of a letter from its group's content file (fileName, "content.txt" when
     * null), whose lines are "key|word|word...": the line of the letter's key, else, for a letter
     * with a sound, the line of that sound. Null without a file or a line.
     */
    public static String[] getContent(String soundPath, String fileName, String letterKey, char phonetic) {
        // An empty path is what getSoundPath returns for a group that is not downloaded.
        if (soundPath == null || soundPath.isEmpty()) {
            return null;
        }
        File file = new File(soundPath, fileName != null ? fileName : "content.txt");
        if (!file.isFile()) {
            return null;
        }
        // Keeps the first line whose key is the letter's sound, used only if no line matches the
        // letter's key itself.
        String[] bySound = null;
        // try-with-resources closes the reader, and the file under it, on every exit, including
        // the early return of a key match.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed first, and split drops trailing empty fields, so "a|cat|"
                // gives [a, cat].
                String[] parts = line.trim().split("\\|");
                // A blank line, or a line with only a key, has no words and is skipped.
                if (parts.length < 2) {
                    continue;
                }
                // Drops the key: "b|bat|ball" gives [bat, ball].
                String[] words = Arrays.copyOfRange(parts, 1, parts.length);
                // The key match ignores case and returns at once, even when an earlier line
                // already matched the sound.
                if (parts[0].equalsIgnoreCase(letterKey)) {
                    return words;
                }
                // The sound match is case-sensitive and only the first such line is kept; a
                // phonetic of ' ' marks a letter with no sound and never matches.
                if (bySound == null && phonetic != ' ' && parts[0].equals(String.valueOf(phonetic))) {
                    bySound = words;
                }
            }
        } catch (IOException e) {
            // A read error is only logged, and any sound match found before it is still returned.
            AppUtils.logException(e);
        }
        // Reached when no line matched the key: the words of the sound's line, or null.
        return bySound;
    }

    /**
     * The letters of the course's alphabet in their order; their number is kept as the alphabet's
     * size (AppPrefs.getAlphabetItemCount).
     */
    public static ArrayList<MediaItem> getLetters(Context context, int languageId) {
        ArrayList<MediaItem> letters = new ArrayList<>();
        // Reads only Media rows of the course with TypeID 9, in OrderID order; the column indexes
        // below follow this select list.
        Cursor cursor = AlphabetDatabase.getInstance(context).rawQuery("Select MediaID, InfoS1, InfoS2, InfoS4, InfoS5, InfoS6, ParentMediaID from Media where LanguageID = ? and TypeID = 9 order by OrderID",
                new String[]{String.valueOf(languageId)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // InfoS2 supplies the letter's sound: its first character, or ' ' when it is empty
                // or NULL.
                String sound = cursor.getString(2);
                // InfoS4 is used when it is not empty; otherwise InfoS5 is used as it is, even
                // when it is null.
                String type = cursor.getString(3);
                letters.add(new MediaItem(cursor.getInt(0), cursor.getString(1), AppPrefs.normalizeLetter(cursor.getString(1)),
                        sound != null && !sound.isEmpty() ? sound.charAt(0) : ' ',
                        type != null && !type.isEmpty() ? type : cursor.getString(4), cursor.getString(5), cursor.getInt(6)));
            }
            cursor.close();
            // Set only when the query returned a cursor, so a null cursor leaves the earlier count
            // in place.
            AppUtils.alphabetItemCount = letters.size();
        }
        return letters;
    }
}
