/*
 * Runnable acting on its vx7 by kind: kind 0, unless flag b or c is set, passes "timed out on
 * connect" to j.u when j.I() holds, then calls a() on a.b; any other kind calls a.D("0") then e(),
 * only when a is non-null.
 */
package unnamed;

public final class ConnectTimeoutTask implements Runnable {

    public final byte kind;
    public final vx7 owner;

    public ConnectTimeoutTask(vx7 connection, byte kind) {
        this.kind = kind;
        this.owner = connection;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        vx7 connection = this.owner;
        switch (kind) {
            case 0:
                o04 logger = connection.j;
                if (!connection.b && !connection.c) {
                    if (logger.I()) {
                        logger.u("timed out on connect", null);
                    }
                    ((kx7) connection.a.b).a();
                }
                break;
            default:
                LoudnessController client = connection.a;
                if (client != null) {
                    client.D("0");
                    connection.e();
                }
                break;
        }
    }
}
