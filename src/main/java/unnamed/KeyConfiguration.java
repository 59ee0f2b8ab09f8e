package unnamed;

/**
 * The configuration new keys are made under (Defaults.CONFIGURATION).
 */
public final class KeyConfiguration {
}
