/*
 * Stand-in for the Realtime Database's DatabaseReference under the name the transfer screen gives
 * it.
 */
package unnamed;

public class DatabaseRef extends DocumentRef {
    public DatabaseRef(ClientRef client, OptionsRef options) {
        super(client, options);
    }

    @Override
    public DatabaseRef child(String name) {
        return new DatabaseRef((ClientRef) client, ((OptionsRef) options).child(name));
    }

    public QueryRef getChild(String name) {
        return new QueryRef((ClientRef) client, ((OptionsRef) options).child(name));
    }
}
