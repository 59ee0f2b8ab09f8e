/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * the languages a translator translates between.
 */
package unnamed;

public final class LanguagePair {
    public final String sourceLanguage;
    public final String targetLanguage;

    public LanguagePair(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public static LanguagePair of(String sourceLanguage, String targetLanguage) {
        return new LanguagePair(sourceLanguage, targetLanguage);
    }
}
