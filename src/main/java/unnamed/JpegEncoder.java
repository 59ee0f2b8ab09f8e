package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Encodes the crop of a YUV camera image (its planes in NV21 order) to JPEG.
 */
public final class JpegEncoder {
    private JpegEncoder() {
    }

    public static byte[] encode(StateItem image, Rect crop, int quality, int rotationDegrees) throws EncodeException {
        StateItem.Plane[] planes = image.getPlanes();
        int total = 0;
        for (StateItem.Plane plane : planes) {
            total += plane.getBuffer().remaining();
        }
        byte[] nv21 = new byte[total];
        int offset = 0;
        for (StateItem.Plane plane : planes) {
            ByteBuffer buffer = plane.getBuffer().duplicate();
            int length = buffer.remaining();
            buffer.get(nv21, offset, length);
            offset += length;
        }
        YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, image.getX(), image.getY(), null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!yuv.compressToJpeg(crop, quality, out)) {
            throw new EncodeException("YuvImage failed to encode the image (rotation " + rotationDegrees + ")");
        }
        return out.toByteArray();
    }
}
