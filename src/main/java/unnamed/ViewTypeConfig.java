package unnamed;

/**
 * How the rows of one view type of a list are made; the lists keep one per view type
 * (LevelStateHandler resolves them).
 */
public final class ViewTypeConfig {
}
