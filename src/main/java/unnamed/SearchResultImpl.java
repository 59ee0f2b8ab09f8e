/*
 * Turns a result list into a bundle for the sender. It sends code -1 instead when flag bit 4 is
 * set or the result is null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

/**
 * A search's answer (kind 0): the items found go to the client as "search_results"; a service
 * without a search (flag 4) answers -1.
 */
public final class SearchResultImpl extends SearchResult {
    public final byte kind;
    public final ResultSender sender;

    public SearchResultImpl(String query, ResultSender sender, byte kind) {
        super(query);
        this.kind = kind;
        this.sender = sender;
    }

    @Override
    protected void onResultSent(Object result) {
        // Either case sends -1 with no data; a successful answer sends code 0 with the bundle.
        if ((flags & 4) != 0 || result == null) {
            sender.send(-1, null);
            return;
        }
        Bundle data = new Bundle();
        // The result must be a List of Parcelables; the array keeps the list's order.
        data.putParcelableArray("search_results", ((List<Parcelable>) result).toArray(new Parcelable[0]));
        sender.send(0, data);
    }
}
