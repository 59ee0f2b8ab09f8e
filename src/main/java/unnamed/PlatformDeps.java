package unnamed;

/**
 * The platform services the measurement runtime depends on (ServiceHub.platformDeps).
 */
public interface PlatformDeps {
}
