/*
 * Pairs a typeface with an int result code, both fixed at construction. The typeface matters only
 * when the result is 0.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * What a font request gave: result 0 and the typeface, or the failure reason.
 */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface, int result) {
        this.typeface = typeface;
        this.result = result;
    }
}
