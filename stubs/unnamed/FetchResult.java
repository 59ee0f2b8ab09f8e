/*
 * Stand-in for Firestore's QuerySnapshot: the documents a query found.
 */
package unnamed;

import java.util.ArrayList;

public final class FetchResult {
    public final ArrayList<RemoteRecord> items;

    public FetchResult(ArrayList<RemoteRecord> items) {
        this.items = items;
    }

    public ArrayList getItems() {
        return items;
    }
}
