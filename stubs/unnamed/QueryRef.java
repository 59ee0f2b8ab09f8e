/*
 * Stand-in for a Realtime Database reference listened to, under the name the transfer screen
 * gives it.
 */
package unnamed;

public class QueryRef extends DocumentRef {
    public QueryRef(ClientRef client, OptionsRef options) {
        super(client, options);
    }

    /**
     * The listener gets the value now and after each change (addValueEventListener).
     */
    public void addValueListener(SnapshotListener listener) {
        addSnapshotListener(listener);
    }
}
