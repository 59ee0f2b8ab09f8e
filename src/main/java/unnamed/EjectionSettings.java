package unnamed;

/**
 * Settings of one kind of outlier ejection.
 */
public class EjectionSettings {
}
