package unnamed;

/**
 * The scope a persistence's references are kept in (the target dispatcher's).
 */
public final class ScopeConfig {
}
