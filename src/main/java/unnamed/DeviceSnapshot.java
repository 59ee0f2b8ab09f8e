package unnamed;

/**
 * Base type of the device state snapshots.
 */
public abstract class DeviceSnapshot {
}
