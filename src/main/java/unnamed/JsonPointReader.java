/*
 * Turns one JSON point of an animation into a PointF, multiplying both coordinates by scale. It
 * works on the numbered tokens of JsonTokenReader and leaves the reader just past the point, so it
 * can be called in the middle of a larger document.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Reads a point of an animation, scaled: from [x, y] (extra values skipped) or from
 * {"x": .., "y": ..} (other names skipped).
 */
public final class JsonPointReader {

    public static PointF read(JsonTokenReader reader, float scale) {
        // Token 1 opens an array: [3, 4, 7] with scale 2 gives (6, 8), and the 7 is skipped until
        // token 2 closes it.
        if (reader.peek() == 1) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.peek() != 2) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        }
        reader.beginObject();
        // An object without "x" or "y" gives 0 for that coordinate before scaling.
        float x = 0f;
        float y = 0f;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("x")) {
                x = (float) reader.nextDouble();
            } else if (name.equals("y")) {
                y = (float) reader.nextDouble();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF(x * scale, y * scale);
    }
}
