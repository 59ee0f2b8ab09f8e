/*
 * Runs before decoding to choose the decoder's output size. It scales the source down by a single
 * factor so that both sides fit the requested box, and it never scales up.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.util.Size;

/**
 * Told an image's size before it is decoded: scales it down to fit the requested width and
 * height (kept as they are when either is not positive), keeping its proportions.
 */
public final class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final DecodeOptions options;

    public HeaderListener(int width, int height, DecodeOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size size = info.getSize();
        // A target that is not positive, or a source size that is unknown, leaves the decoder at
        // full size.
        if (width <= 0 || height <= 0 || size.getWidth() <= 0 || size.getHeight() <= 0) {
            return;
        }
        // The smaller ratio wins and is capped at 1. A 4000x3000 source with a 1000x1000 target
        // gives 0.25, so it is decoded at 1000x750.
        float scale = Math.min(1f, Math.min((float) width / size.getWidth(), (float) height / size.getHeight()));
        if (scale < 1f) {
            // Each side is kept at least 1 pixel, so rounding a very thin image cannot yield zero.
            decoder.setTargetSize(Math.max(1, Math.round(size.getWidth() * scale)), Math.max(1, Math.round(size.getHeight() * scale)));
        }
    }
}
