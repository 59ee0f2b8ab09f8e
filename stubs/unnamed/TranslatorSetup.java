/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * what a translator is made with: its languages and its model manager.
 */
package unnamed;

public final class TranslatorSetup {
    public final LanguagePair languages;
    public final Provider managerProvider;

    public TranslatorSetup(LanguagePair languages, Provider managerProvider) {
        this.languages = languages;
        this.managerProvider = managerProvider;
    }
}
