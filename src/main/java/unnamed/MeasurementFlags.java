/*
 * Declares named measurement flags with their default values, all created through the factory held
 * in registry. Static fields initialize in textual order, so registry is set before the static
 * block and the Flag fields below read it.
 */
package unnamed;

public final class MeasurementFlags {
    // The factory the measurement flags are made by.
    public static final FlagFactory registry = MeasurementFlagRegistry.c;
    /**
     * Built in the static block below with a default of true.
     */
    public static final MeasurementFlag storeNullSafelistFlag;
    public static final MeasurementFlag storeSafelistFlag;

    static {
        // Reads the same MeasurementFlagRegistry.c object that is stored in registry.
        FlagFactory flagFactory = MeasurementFlagRegistry.c;
        storeNullSafelistFlag = flagFactory.t("measurement.service.store_null_safelist", true);
        storeSafelistFlag = flagFactory.t("measurement.service.store_safelist", true);
    }

    // The flags of the background upload (ActionRunnable kinds 22 and 28).
    public static final Flag UPLOAD_DELAY = new Flag(registry.longFlag(0, "measurement.upload.initial_upload_delay_time", 15000L));
    /**
     * Defaults to false, so background upload stays off unless this flag is overridden.
     */
    public static final Flag UPLOAD_ON_BACKGROUND = new Flag(registry.booleanFlag(0, "measurement.sgtm.upload.client_side_upload_on_background", false));
    public static final Flag MAX_CACHE_SIZE = new Flag(registry.register(new MeasurementFlag("measurement.config.cache_max_size", 20)));
    /**
     * The default of 1209600000 ms equals 14 days.
     */
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag(registry.longFlag(0, "measurement.rb.max_trigger_uris_age_ms", 1209600000L));

    // The flags of the server-side upload queue and the logged events (DispatchTask2 kinds 20, 28).
    public static final Flag SGTM_PRELOAD = new Flag(registry.booleanFlag(0, "measurement.sgtm.preload", false));
    /**
     * Both batch limits default to 10.
     */
    public static final Flag MAX_QUEUED_BATCHES = new Flag(registry.register(new MeasurementFlag("measurement.sgtm.batch.max_queued", 10)));
    public static final Flag MAX_RETRY_COUNT = new Flag(registry.register(new MeasurementFlag("measurement.sgtm.batch.retry_max_count", 10)));
    /**
     * Together with retry_max_wait, this bounds the retry timing: a base of 1000 ms and a ceiling
     * of 60000 ms.
     */
    public static final Flag RETRY_BASE_MILLIS = new Flag(registry.longFlag(0, "measurement.sgtm.batch.retry_interval", 1000L));
    public static final Flag RETRY_MAX_MILLIS = new Flag(registry.longFlag(0, "measurement.sgtm.batch.retry_max_wait", 60000L));
    /**
     * The only consent flag here, and it defaults to true.
     */
    public static final Flag USE_STORED_CONSENT = new Flag(registry.booleanFlag(0, "measurement.consent.stored_consent", true));

    // The flags, as they are got when first read.
    public static final java.util.function.Supplier<FlagFactory> supplier = () -> registry;
}
