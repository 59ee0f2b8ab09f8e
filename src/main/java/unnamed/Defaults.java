package unnamed;

public abstract class Defaults {
    /**
     * Created once when Defaults initializes and shared by every reader.
     */
    public static final DefaultValues DEFAULT_INSTANCE = new DefaultValues();
    // How keys are read from and written to keysets, and the configuration new keys are made
    // with (KeysetHandler).
    public static final Serializer SERIALIZATION = new KeyConverter();
    public static final KeyConfiguration CONFIGURATION = new KeyConfiguration();
}
