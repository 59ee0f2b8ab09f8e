/*
 * A mutable holder of text and alignment that build turns into a cue.
 */
package unnamed;

import android.text.Layout;

/**
 * Builds a cue of subtitles.
 */
public final class CueBuilder {
    public CharSequence text;
    public Layout.Alignment alignment;

    public TextCue build() {
        return new TextCue(text, alignment);
    }
}
