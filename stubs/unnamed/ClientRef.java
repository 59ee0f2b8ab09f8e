/*
 * Stand-in for the Realtime Database's Repo, which no registry serves: the database that a
 * reference or query reads and writes, and how a read reaches its listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ClientRef {
    public final RemoteDatabase database;

    public ClientRef(RemoteDatabase database) {
        this.database = database;
    }

    /**
     * The snapshot of what query keeps of the value at path now.
     */
    public RemoteSnapshot snapshot(OptionsRef path, QueryBuilder query) {
        return new RemoteSnapshot(new RemoteRef(database, path.path), IndexedData.of(DataNode.of(query.apply(database.read(path.path)))), (byte) 17);
    }

    /**
     * Reads once; the listener gets the snapshot on the main thread, as the database delivers it.
     */
    public void read(OptionsRef path, QueryBuilder query, SnapshotListener listener) {
        RemoteSnapshot snapshot = snapshot(path, query);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    public void read(OptionsRef path, QueryBuilder query, PathValueListener listener) {
        RemoteSnapshot snapshot = snapshot(path, query);
        new Handler(Looper.getMainLooper()).post(() -> listener.s(snapshot));
    }

    /**
     * The listener gets the value now and again after each change at, above or below path.
     */
    public void listen(OptionsRef path, QueryBuilder query, SnapshotListener listener) {
        read(path, query, listener);
        database.watch(path.path, () -> listener.onDataChange(snapshot(path, query)));
    }
}
