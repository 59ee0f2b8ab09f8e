package unnamed;

import java.util.LinkedHashMap;

/**
 * A synced database as the app holds it (spec where it lives, controller what it is set up
 * with): its connection, its local data (infoDataSource the ".info" values, writeDataSource the
 * user's), and the flags it keeps (connected, authenticated).
 */
public final class SyncRequest {
    public final SyncSpec spec;
    public final MessageDisplayController controller;
    public final Clock valueSource;
    public final Holder logger = new Holder((byte) 0);
    public final LinkedHashMap<Object, Object> flags = new LinkedHashMap<>();
    public SocketConnection connection;
    public ClickListenerB infoListener;
    public ReportStateHolder reportState;
    public WebSocketClient socketClient;
    public ReportDataSource infoDataSource;
    public ReportDataSource writeDataSource;
    public long nextWriteId = 1;

    public SyncRequest(SyncSpec spec, MessageDisplayController controller, Clock valueSource) {
        this.spec = spec;
        this.controller = controller;
        this.valueSource = valueSource;
    }

    public void setFlag(Object name, Object value) {
        flags.put(name, value);
    }
}
