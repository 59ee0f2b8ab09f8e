package unnamed;

/**
 * What a sign-in gave (TokenResult: the tokens of a password sign-in).
 */
public interface AuthResult {
}
