/*
 * Serializable holder of image state (mode, ids, index, path, page) that can draw the cached image
 * over the viewer background colour. createBackgroundBitmap loads image imageId from MediaCache,
 * fills a same-size ARGB_8888 bitmap with the colour, and draws a scaled copy of the image at the
 * origin on top. A missing cached image, any Exception or an OutOfMemoryError all give null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.norvotix.indonesian.R;

import java.io.Serializable;

public final class ImageTransformData implements Serializable {

    public byte mode;
    public int imageId;
    public int index;
    public String path;
    public int page;

    /**
     * -1 marks index, imageId and page as unset, and mode starts at 0; path stays null.
     */
    public ImageTransformData() {
        this.mode = 0;
        this.index = -1;
        this.imageId = -1;
        this.page = -1;
    }

    public final Bitmap createBackgroundBitmap(Context context) {

        try {
            int color = context.getColor(R.color.image_viewer_background);
            Bitmap base = MediaCache.getImageBitmap(context, 2, imageId);
            Bitmap.Config conf = Bitmap.Config.ARGB_8888;
            if (base != null) {
                Bitmap bmp = Bitmap.createBitmap(base.getWidth(), base.getHeight(), conf);
                bmp.eraseColor(color);
                Bitmap bmp2 = bmp.copy(conf, true);
                Bitmap bitmapFrom = Bitmap.createScaledBitmap(base, base.getWidth(), base.getHeight(), false);
                Bitmap thisBitmap = bitmapFrom.copy(conf, true);

                Bitmap newBitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), thisBitmap.getConfig());
                Canvas canvas = new Canvas(newBitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                canvas.drawBitmap(bmp2, new Matrix(), paint);
                canvas.drawBitmap(thisBitmap, 0, 0, paint);
                return newBitmap;
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Unlike the no-argument constructor, this leaves every field at its Java default, so the ids,
     * index and page are 0 rather than -1.
     */
    public ImageTransformData(int unused) {}

}
