package unnamed;

/**
 * Picks the configuration of each call of a channel (gRPC's InternalConfigSelector).
 */
public abstract class ConfigSelector {
}
