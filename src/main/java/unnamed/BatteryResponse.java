package unnamed;

import java.util.ArrayList;

/**
 * The battery groups (BatteryItem) a load found.
 */
public final class BatteryResponse {
    public final ArrayList items;

    public BatteryResponse(ArrayList items) {
        this.items = items;
    }
}
