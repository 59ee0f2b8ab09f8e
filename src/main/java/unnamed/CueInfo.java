/*
 * Collects a cue's text and alignment while parsing. toBuilder copies both into a new builder and
 * leaves this object unchanged.
 */
package unnamed;

import android.text.Layout;

/**
 * What a cue's settings and text say about it.
 */
public final class CueInfo {
    public CharSequence text;
    public Layout.Alignment alignment;

    public CueBuilder toBuilder() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.alignment = alignment;
        return builder;
    }
}
