/*
 * Stand-in for Play services' cloud messaging call options (not served by Maven Central): two
 * limits (-1 none), a flags word and whether the call may wait.
 */
package unnamed;

public final class ConnectionParams {
    public final int first;
    public final int second;
    public final int flags;
    public final boolean waitForConnection;

    public ConnectionParams(int first, int second, int flags, boolean waitForConnection) {
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.waitForConnection = waitForConnection;
    }
}
