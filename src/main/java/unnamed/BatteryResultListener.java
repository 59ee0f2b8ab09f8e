package unnamed;

/**
 * Told the battery groups a load found.
 */
public interface BatteryResultListener {
    void onResult(BatteryResponse response);
}
