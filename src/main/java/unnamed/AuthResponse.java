package unnamed;

/**
 * An answer of the sign-in service.
 */
public class AuthResponse {
}
