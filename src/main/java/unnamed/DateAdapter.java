package unnamed;

/**
 * The built-in value encoder of dates in TypeAdapterRegistry.
 */
public final class DateAdapter {
}
