/*
 * Stand-in for a Realtime Database Query being listened to (com.google.firebase.database), with
 * the obfuscated member names the code uses: s() stops its listening (the watches it holds on the
 * stand-in database, see RemoteDatabase).
 */
package unnamed;

import java.util.ArrayList;

public final class DatabaseQuery {
    public final RemoteDatabase database;
    public final ArrayList<Runnable> watches = new ArrayList<>();

    public DatabaseQuery(RemoteDatabase database) {
        this.database = database;
    }

    public void s() {
        for (Runnable watch : watches) {
            database.unwatch(watch);
        }
        watches.clear();
    }
}
