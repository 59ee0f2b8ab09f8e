package unnamed;

/**
 * What a listener built for the sync holds besides its context (the referral listener of
 * TaggedDispatcher takes one in the place of its DeviceUtils).
 */
public class ResultHolder extends DeviceUtils {
}
