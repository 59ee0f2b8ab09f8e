/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * a translation model of a language.
 */
package unnamed;

public final class TranslateModel {
    public static final int MODEL_TYPE = 3;

    public final String language;

    public TranslateModel(String language) {
        this.language = language;
    }
}
