package unnamed;

public abstract class SharedDefaults {
    /**
     * A single shared instance built with 0, created when the class initializes.
     */
    public static final DefaultValue defaultInstance = new DefaultValue(0);
}
