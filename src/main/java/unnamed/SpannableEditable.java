/*
 * Copies the text and its spans through SpannableStringBuilder's constructor and keeps
 * watcherClass fixed alongside them.
 */
package unnamed;

import android.text.SpannableStringBuilder;

/**
 * An editable text that keeps the class of the span watchers it was made for.
 */
public final class SpannableEditable extends SpannableStringBuilder {
    public final Class watcherClass;

    public SpannableEditable(Class watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}
