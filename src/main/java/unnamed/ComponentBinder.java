package unnamed;

/**
 * Binds components into providers.
 */
public abstract class ComponentBinder {
    /**
     * A provider that asks the component each time.
     */
    public static Provider2 bind(Component component) {
        component.getClass();
        if (component instanceof Provider2) {
            return (Provider2) component;
        }
        return component::get;
    }
}
