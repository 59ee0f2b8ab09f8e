/*
 * Pair of a cue's text and Layout alignment, both references fixed at construction.
 */
package unnamed;

import android.text.Layout;

/**
 * A cue of subtitles: its text and how it is aligned (null as the player likes).
 */
public final class TextCue {
    public final CharSequence text;
    public final Layout.Alignment alignment;

    public TextCue(CharSequence text, Layout.Alignment alignment) {
        this.text = text;
        this.alignment = alignment;
    }
}
