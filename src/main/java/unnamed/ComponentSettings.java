package unnamed;

/**
 * The settings a component is made with, as its container hands them out.
 */
public final class ComponentSettings {
}
