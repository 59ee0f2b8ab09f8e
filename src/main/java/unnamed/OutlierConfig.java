package unnamed;

/**
 * Outlier detection settings; success rate ejection is off while its settings are null.
 */
public class OutlierConfig {
    public EjectionSettings successRateEjection;
}
