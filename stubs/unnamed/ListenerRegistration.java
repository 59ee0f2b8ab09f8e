/*
 * Stand-in for the Realtime Database's EventRegistration, which no registry serves: a listener's
 * registration on a database (repo).
 */
package unnamed;

public final class ListenerRegistration {
    public final ClientRef repo;

    public ListenerRegistration(ClientRef repo) {
        this.repo = repo;
    }
}
