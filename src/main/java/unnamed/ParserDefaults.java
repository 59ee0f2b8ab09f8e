/*
 * Holds one shared ParserConfig instance, created when the class is first loaded.
 */
package unnamed;

public abstract class ParserDefaults {
    public static final ParserConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ParserConfig();
    }
}
