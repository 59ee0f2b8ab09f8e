/*
 * Holds mutable tuning values for one ejection check. The defaults are full enforcement and at
 * least five hosts, and the threshold and request volume stay zero until set.
 */
package unnamed;

/**
 * Settings of one kind of outlier ejection.
 */
public class EjectionSettings {
    // Success rate: ejected below mean - threshold / 1000 * stdev; failure percentage: above
    // threshold percent. Only with minimumHosts addresses of requestVolume calls each; an
    // outlier is ejected with enforcementPercentage chance.
    public int threshold;
    public int enforcementPercentage = 100;
    public int minimumHosts = 5;
    public int requestVolume;
}
