/*
 * Editable factory that wraps new text in a SpannableEditable of spannableClass once that class is
 * set, and otherwise falls back to the platform's default Editable.
 */
package unnamed;

import android.text.Editable;

public final class SpannableFactory extends Editable.Factory {
    public static volatile SpannableFactory instance;
    public static Class spannableClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence source) {
        Class cls = spannableClass;
        if (cls != null) {
            return new SpannableEditable(cls, source);
        }
        return super.newEditable(source);
    }
}
