/*
 * Pairs a language tag with a voice flag. hintAvailable is always set equal to voiceSupported, and
 * all three fields are fixed at construction.
 */
package unnamed;

/**
 * A course language's BCP 47 tag and whether speech input is offered for it.
 */
public final class LocaleInfo {
    public final String languageTag;
    public final boolean voiceSupported;
    // The same flag, as the vocabulary reads it: the pronunciation hint is offered for the course.
    public final boolean hintAvailable;

    public LocaleInfo(String languageTag, boolean voiceSupported) {
        this.languageTag = languageTag;
        this.voiceSupported = voiceSupported;
        this.hintAvailable = voiceSupported;
    }
}
