/*
 * Resolves image, sound and alphabet-path files under the app's files directory. Each loader first
 * looks for the plain file and, when it is missing, extracts its sibling zip archive into the same
 * directory, setting the shared archive password if the archive is encrypted. Failures are
 * reported through Logger3 and become null or empty-string results, and for types 2 and 3 a failed
 * image or sound load also queues a repair task and deletes the local file. Integer type and id
 * arguments must be non-null, since they are unboxed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.util.Objects;

public abstract class MediaCache {

    private static final String ARCHIVE_PASSWORD_SUFFIX = "!";

    public MediaCache() {}

    /**
     * Checks only for the sound's zip archive, not the extracted mp3, in a folder built from the
     * type folder and the activity's language code.
     */
    public static boolean soundArchiveExists(Activity2 activity, int type, int id) {
        String soundDirectory = activity.getFilesDir().getAbsolutePath() + "/SoundsDirectory/" +
                AppPrefs.getTypeFolder(type) +
                AppPrefs.getLanguageCode(activity) + "/";
        String archive = TextUtil.concat(soundDirectory, String.valueOf(id), ".zip");
        return new File(archive).exists();
    }

    public static ImagePaths getImagePaths(Context context, Integer type, Integer id) {
        // Type 3 images are JPEG and all others PNG; type 1 lives in the alphabet folder with a w_
        // prefix. For example type 1, id 7 gives images/w_7.png and images/w_7.zip, while type 3,
        // id 12 gives 12.jpg and 12.zip under the type folder.
        String imageNameExtension = type == 3 ? ".jpg" : ".png";
        String directoryPath;
        if (type == 1) {
            directoryPath = context.getFilesDir().getAbsolutePath() + "/AlphabetDirectory/" +
                    AppPrefs.getLanguageCode(context) + "/images/";
        } else {
            directoryPath = context.getFilesDir().getAbsolutePath() + "/ImagesDirectory/" +
                    AppPrefs.getTypeFolder(type);
        }
        String fileName = type == 1 ? "w_" + id : String.valueOf(id);
        return new ImagePaths(
                directoryPath,
                TextUtil.concat(directoryPath, fileName, imageNameExtension),
                TextUtil.concat(directoryPath, fileName, ".zip")
        );
    }

    /**
     * Retrieves the URI of a sound file, extracting it from its archive first when the sound file
     * is missing or empty and a non-empty archive exists.
     *
     * <p>If no sound file is available for types 2 and 3, a repair task is queued and the sound file is deleted.
     * Logs an error if retrieval fails.
     *
     * @param context    Application context.
     * @param languageId Language folder of the sound.
     * @param type       Sound type; 1 is the alphabet.
     * @param namePrefix File name prefix for alphabet sounds.
     * @param soundId    Sound file ID.
     * @return Uri of the sound file or {@code null} if unavailable.
     */
    public static Uri getSoundUri(Context context, int languageId, Integer type, String namePrefix, Integer soundId) {
        if (context == null) {
            return null;
        }
        try {
            String soundDirectory;
            // Alphabet paths need both type 1 and a prefix; type 1 without a prefix uses the
            // sounds folder and a bare id as the name.
            if (type == 1 && namePrefix != null) {
                soundDirectory = context.getFilesDir().getAbsolutePath() + "/AlphabetDirectory/" +
                        languageId + "/audio/";
            } else {
                soundDirectory = context.getFilesDir().getAbsolutePath() + "/SoundsDirectory/" +
                        AppPrefs.getTypeFolder(type) + languageId + "/";
            }

            String soundFileName = type == 1 && namePrefix != null ?
                    namePrefix + soundId : String.valueOf(soundId);

            File file = new File(soundDirectory + soundFileName + ".mp3");
            // An empty mp3 counts as missing and an empty zip is not opened; extraction is
            // expected to produce the same name with .mp3 in that folder.
            if (!file.isFile() || file.length() == 0) {
                File zipFile = new File(soundDirectory + soundFileName + ".zip");
                if (zipFile.isFile() && zipFile.length() > 0) {
                    ZipFile zip = new ZipFile(zipFile);
                    if (zip.isEncrypted()) {
                        String archivePassword = getArchivePassword();
                        zip.setPassword(archivePassword);
                    }
                    zip.extractAll(soundDirectory);
                }
            }
            // Checked again after extraction, so an extraction that did not yield a non-empty mp3
            // falls through to the repair step.
            if (file.isFile() && file.length() > 0) {
                return Uri.fromFile(file);
            }
        } catch (Exception e) {
            Logger3.getInstance().report(new Throwable("getSoundUriById:" + languageId + "___" + type + "___" + soundId + "___" + namePrefix + "=" + (e.getMessage() != null ? e.getMessage() : "NULL")));
        }

        // Reached on every failure, with or without an exception; only positive ids of types 2 and
        // 3 are repaired, and the deleted mp3 is the sounds-folder file used for those types.
        if (soundId > 0 && (Integer.valueOf(2).equals(type) || Integer.valueOf(3).equals(type))) {
            String key = AnalyticsHelper.buildPrefix(type, languageId, "audio-failure:", ":", ":").append(soundId).toString();
            RepairSoundTask task = new RepairSoundTask(context.getApplicationContext(), type, languageId, soundId);
            RepairQueue.enqueue(task, key);
            new File(context.getFilesDir(), "SoundsDirectory/" +
                    AppPrefs.getTypeFolder(type) + languageId + "/" + soundId + ".mp3").delete();
        }

        return null;
    }

    public static String getImagePath(Context context, Integer type, Integer id) {
        // Returns an empty string for a null context, id -1 or any exception; otherwise the path
        // is returned without checking that extraction created the file.
        if (context == null || id == -1) {
            return "";
        }
        try {
            ImagePaths paths = getImagePaths(context, type, id);
            String imagePath = paths.imagePath;
            if (!new File(imagePath).exists()) {
                ZipFile zip = new ZipFile(paths.zipPath);
                if (zip.isEncrypted()) {
                    zip.setPassword(getArchivePassword());
                }
                zip.extractAll(paths.directory);
            }
            return imagePath;
        } catch (Exception e) {
            Logger3.getInstance().report(new Throwable("unzipImage:" + type + "___" + id + "=" + (e.getMessage() != null ? e.getMessage() : "NULL")));
            return "";
        }
    }

    /**
     * Every archive extraction in this class uses this one password, built from a fixed prefix,
     * 2048 and the suffix constant.
     */
    public static String getArchivePassword() {
        return TextUtil.concat("ARCHIVE_PASSWORD_PLACEHOLDER_", String.valueOf(2048), ARCHIVE_PASSWORD_SUFFIX);
    }

    public static Bitmap getImageBitmap(Context context, Integer type, Integer id) {
        Bitmap result = null;
        try {
            if (id != -1) {
                String path = getImagePath(context, type, id);
                // A failed lookup yields an empty path, which decodeFile cannot open, so result
                // stays null and the repair step below runs.
                result = BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
            Logger3.getInstance().report(new Throwable("getImageBitmapById:" + type + "___" + id + "=" + (e.getMessage() != null ? e.getMessage() : "NULL")));
        }
        if (result == null && context != null && id > 0 && (Integer.valueOf(2).equals(type) || Integer.valueOf(3).equals(type))) {
            String key = AnalyticsLogger.buildKey("image-failure:", type, id, ":");
            RepairQueue.enqueue(new RepairImageTask(context.getApplicationContext(), type, id, (byte) 0), key);
            // Deleting the image makes the next getImagePath call extract it from the archive
            // again.
            new File(getImagePaths(context, type, id).imagePath).delete();
        }

        return result;
    }

    /**
     * An image counts as present if either the image file or its zip exists; for example, with
     * only 12.zip on disk this still returns true.
     */
    public static boolean imageExists(int type, Context context, int id) {
        if (context != null && id != -1) {
            ImagePaths paths = getImagePaths(context, type, id);
            String imagePath = paths.imagePath;
            if (!new File(imagePath).exists()) {
                String zipPath = paths.zipPath;
                if (!new File(zipPath).exists()) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public static void deleteFilesWithSuffix(String directoryPath, String extension) {
        File directory = new File(directoryPath);

        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            // listFiles returns null on an I/O error, which here throws instead of being skipped.
            Objects.requireNonNull(files);

            // Recurses into subdirectories and deletes only matching files; directories themselves
            // are kept.
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteFilesWithSuffix(file.getAbsolutePath(), extension);
                } else if (file.getName().endsWith(extension)) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Returns null for a null context, an empty string on failure, and otherwise the path of
     * paths.json, extracted from paths.zip when absent.
     */
    public static String getAlphabetPathsJson(Context context) {
        if (context == null) {
            return null;
        }
        try {
            String alphabetDirectory = context.getFilesDir().getAbsolutePath() + "/AlphabetDirectory/" +
                    AppPrefs.getLanguageCode(context) + "/svg/";
            String jsonPath = alphabetDirectory + "paths.json";
            if (!new File(jsonPath).exists()) {
                ZipFile zip = new ZipFile(alphabetDirectory + "paths.zip");
                if (zip.isEncrypted()) {
                    zip.setPassword(getArchivePassword());
                }

                zip.extractAll(alphabetDirectory);
            }

            jsonPath = alphabetDirectory + "paths.json";
            return jsonPath;
        } catch (Exception e) {
            Logger3.getInstance().report(new Throwable("unzipAlphabetJson:" + (e.getMessage() != null ? e.getMessage() : "NULL")));
            return "";
        }
    }

    public MediaCache(int ignored) {}
}
