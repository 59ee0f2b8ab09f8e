package unnamed;

public abstract class Defaults {
    /**
     * Created once when Defaults initializes and shared by every reader.
     */
    public static final DefaultValues DEFAULT_INSTANCE = new DefaultValues();
}
