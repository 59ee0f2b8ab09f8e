/*
 * Bridges Credentials' token updates to a SocketConnection: every token received is passed
 * straight to refreshAuthToken, with no filtering or caching.
 */
package unnamed;

/**
 * Hands each new sign-in token to a sync connection.
 */
public final class ConnectionTokenListener implements Credentials.TokenListener {
    public final SocketConnection connection;

    public ConnectionTokenListener(SocketConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onToken(String token) {
        connection.refreshAuthToken(token);
    }
}
