/*
 * Three named constants choosing how strictly a semicolon is required.
 */
package unnamed;

public enum SemicolonPolicy {
    semiColonRequired,
    semiColonOptional,
    errorIfNoSemiColon
}
