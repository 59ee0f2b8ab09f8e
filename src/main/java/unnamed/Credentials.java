/*
 * Holds the token in use and the next one to use. refresh promotes latest into current and tells
 * every listener.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The sign-in token a connection sends; listeners hear of each new one.
 */
public final class Credentials {
    /**
     * Told each new token.
     */
    public interface TokenListener {
        void onToken(String token);
    }

    /**
     * A token as it was handed out.
     */
    public static final class Token {
        public final String token;

        public Token(String token) {
            this.token = token;
        }
    }

    /**
     * Starts as a Token holding null, so current itself is never null at first, though its token
     * may be.
     */
    public Token current = new Token(null);
    public String latest;
    public final ArrayList<TokenListener> listeners = new ArrayList<>();

    /**
     * Takes the newest token (latest).
     */
    public void refresh() {
        // Current is replaced before listeners run, so a listener reading it already sees the new
        // token. Listeners are told in the order they were added, even when the token has not
        // changed.
        current = new Token(latest);
        for (TokenListener listener : listeners) {
            listener.onToken(latest);
        }
    }

    public void addListener(TokenListener listener) {
        listeners.add(listener);
    }
}
