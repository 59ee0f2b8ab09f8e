/*
 * Stand-in for Block Store's restore-credential client, which no registry serves.
 */
package unnamed;

public final class RestoreCredentialClient extends RemoteClient {
}
