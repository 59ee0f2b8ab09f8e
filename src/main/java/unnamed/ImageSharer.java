/*
 * Writes a bitmap to one fixed cache file and returns a content Uri for it through a FileProvider.
 * Each call overwrites the file, so a Uri handed out earlier shows the newest picture. The method
 * returns null for a null bitmap or on failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture to share: cache/images/share_image.jpg (JPEG, quality 90, overwriting the
 * last one), given out through the app's share file provider.
 */
public final class ImageSharer {
    public static Uri saveBitmap(Context context, Bitmap bitmap) {
        // A null bitmap returns null at once, before anything touches the disk.
        if (bitmap == null) {
            return null;
        }
        try {
            File imagesDir = new File(context.getCacheDir(), "images");
            // The result of mkdirs is not checked; a directory that is missing and cannot be made
            // shows up as an IOException when the file is opened.
            imagesDir.mkdirs();
            File imageFile = new File(imagesDir, "share_image.jpg");
            FileOutputStream out = new FileOutputStream(imageFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                // The stream is closed even when compress throws, so the file handle is not kept
                // open.
                out.close();
            }
            // The authority is the package name plus ".sharefileprovider": for package a.b it is
            // "a.b.sharefileprovider", and it must match a provider in the manifest.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".sharefileprovider", imageFile);
        } catch (IOException | IllegalArgumentException e) {
            // No file, or no provider declared for it: nothing is shared.
            return null;
        }
    }
}
