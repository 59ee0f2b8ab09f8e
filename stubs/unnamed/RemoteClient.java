/*
 * Stand-in for a Play services API client (GmsClient), which no registry serves: the service it
 * is connected to (a proxy; without Play services one with no binder).
 */
package unnamed;

public class RemoteClient {
    public Object getService() {
        return new CredentialServiceProxy(null);
    }
}
