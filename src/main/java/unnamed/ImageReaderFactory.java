/*
 * Creates an ImageReader of the given size, format and maximum image count and wraps it in an
 * ImageReaderWrapper.
 */
package unnamed;

import android.media.ImageReader;

public abstract class ImageReaderFactory {

    //  Создаём экземпляр ImageReader нашей обёртки
    public static ImageReaderWrapper newImageReader(int width, int height, int format, int maxImages) {
        return new ImageReaderWrapper(ImageReader.newInstance(width, height, format, maxImages));
    }

}
