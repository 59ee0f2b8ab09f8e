package unnamed;

/**
 * Settings of a parser; the shared default is held by ParserDefaults.
 */
public final class ParserConfig {
}
