/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * the names of the language models.
 */
package unnamed;

public final class ModelNames {
    public static final LanguageTable TABLE = new LanguageTable();

    private ModelNames() {
    }

    /**
     * The model of a language pairs it with English: "en_<language>" ("en_en" for English).
     */
    public static String modelNameFor(String language) {
        return "en_" + language;
    }
}
