/*
 * A constant holder. EDIT_TEXT is the same array object appcompat exposes, not a copy, so writing
 * to it changes that array.
 */
package unnamed;

/**
 * Attribute arrays the code reads styled attributes with.
 */
public final class Styleables {
    /**
     * The text view attributes of appcompat (AppCompatTextView); from appcompat 1.4 its index 14
     * is emojiCompatEnabled.
     */
    public static final int[] EDIT_TEXT = androidx.appcompat.R.styleable.AppCompatTextView;

    private Styleables() {
    }
}
