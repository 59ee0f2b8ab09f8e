/*
 * Holds the single choice of starting with no defaults.
 */
package unnamed;

/**
 * The default values a listener starts with: NONE keeps none.
 */
public enum ClickDefaults {
    NONE
}
