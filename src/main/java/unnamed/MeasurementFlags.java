package unnamed;

public final class MeasurementFlags {
    // The factory the measurement flags are made by.
    public static final uv7 registry = en8.c;
    public static final ffa storeNullSafelistFlag;
    public static final ffa storeSafelistFlag;

    static {
        // Both flags are created once, at class load, each given true.
        uv7 flagFactory = en8.c;
        storeNullSafelistFlag = flagFactory.t("measurement.service.store_null_safelist", true);
        storeSafelistFlag = flagFactory.t("measurement.service.store_safelist", true);
    }
}
