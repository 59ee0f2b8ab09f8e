/*
 * Stand-in for a Realtime Database Query being listened to (com.google.firebase.database), under
 * the obfuscated name the code uses: s() stops its listening (the watches it holds on the
 * stand-in database, see RemoteDatabase).
 */
package unnamed;

import java.util.ArrayList;

public final class ws {
    public final RemoteDatabase database;
    public final ArrayList<Runnable> watches = new ArrayList<>();

    public ws(RemoteDatabase database) {
        this.database = database;
    }

    public void s() {
        for (Runnable watch : watches) {
            database.unwatch(watch);
        }
        watches.clear();
    }
}
