/*
 * Stand-in for Block Store's restore-credential service interface (IRestoreCredentialService),
 * which no registry serves.
 */
package unnamed;

public interface CredentialService {
}
