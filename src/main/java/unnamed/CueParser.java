/*
 * Static helpers for WebVTT cues: one sets the alignment from a settings line, the other strips
 * markup down to plain text.
 */
package unnamed;

import android.text.Layout;

import java.util.List;

/**
 * Reads the settings and the text of WebVTT cues.
 */
public final class CueParser {
    private CueParser() {
    }

    /**
     * Reads the settings line ("align:start ..."); the alignment goes into info.
     */
    public static void parseSettings(String settings, CueInfo info) {
        // Settings are trimmed, then split on runs of spaces and tabs. For example, "line:0
        // align:end" yields two settings and sets ALIGN_OPPOSITE.
        for (String setting : settings.trim().split("[ \\t]+")) {
            int colon = setting.indexOf(':');
            // Settings with no colon or a leading colon, and any key other than align, are
            // skipped. A later align overrides an earlier one.
            if (colon <= 0 || !setting.substring(0, colon).equals("align")) {
                continue;
            }
            String value = setting.substring(colon + 1);
            if (value.equals("start") || value.equals("left")) {
                info.alignment = Layout.Alignment.ALIGN_NORMAL;
            } else if (value.equals("end") || value.equals("right")) {
                info.alignment = Layout.Alignment.ALIGN_OPPOSITE;
            } else {
                info.alignment = Layout.Alignment.ALIGN_CENTER;
            }
        }
    }

    /**
     * The cue's text, its markup tags (<b>, <c.class> ...) taken out and entities read.
     */
    public static CharSequence parseText(String id, String markup, List styles) {
        // Tags are removed before entities are decoded, so an escaped "&lt;b&gt;" ends up as
        // literal "<b>" text rather than a tag. &amp; is decoded last, so "&amp;lt;" becomes
        // "&lt;", not "<".
        return markup.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", "\u00a0").replace("&amp;", "&");
    }
}
