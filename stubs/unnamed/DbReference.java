/*
 * Stand-in for the Realtime Database's DatabaseReference as a snapshot (TaggedPayload) holds it.
 */
package unnamed;

public class DbReference extends DocumentRef {
    public DbReference(ClientRef client, OptionsRef options) {
        super(client, options);
    }

    public DbReference(ClientRef repo, NodePath path) {
        this(repo, new OptionsRef(String.join("/", path.names)));
    }

    @Override
    public DbReference child(String name) {
        return new DbReference((ClientRef) client, ((OptionsRef) options).child(name));
    }
}
