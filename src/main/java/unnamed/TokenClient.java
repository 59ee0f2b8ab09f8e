package unnamed;

/**
 * The sign-in client registered with the database for its auth tokens (TaggedHolder 6 keeps it);
 * a Registration gives the tokens.
 */
public interface TokenClient {
}
