/*
 * Tracks connection attempts across ordered address groups and records the channel state.
 * startNewTransport sets the state to CONNECTING, opens a transport through the factory to the
 * address that addressIndex points at, keeps it as pendingTransport and appends it to transports.
 * stateInfo can be set from a bare state or from a full state-and-status pair.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A channel's connection to one server of several addresses (groups of them, tried in order;
 * addressIndex is the address tried now). pendingTransport is the connection being made,
 * activeTransport the one in use; shutdownTransport a connection closing after a delay
 * (shutdownHandle).
 */
public class InternalSubchannel {
    /**
     * Opens a connection to an address.
     */
    public interface TransportFactory {
        ManagedTransport newTransport(SocketAddress address);
    }

    public final TransportFactory transportFactory;
    public final SyncContext syncContext;
    public final ScheduledExecutorService scheduledExecutor;
    public final BackClickListener addressIndex;
    /**
     * Every transport opened by startNewTransport is appended here and kept.
     */
    public final ArrayList<TransportHandle> transports = new ArrayList<>();
    public List addressGroups;
    public StateAndStatus stateInfo = StateAndStatus.forState(ChannelState.IDLE);
    public ManagedTransport activeTransport;
    public ManagedTransport pendingTransport;
    public ManagedTransport shutdownTransport;
    public ScheduledHandle shutdownHandle;
    // The server's name for metrics, the metrics, the log, and the wait before a reconnect
    // (from backoffProvider; connectingTimer runs from the first address's attempt).
    public String target = "";
    public final MetricRecorderHolder metricRecorder = new MetricRecorderHolder(new MetricRecorder());
    public final ArrayUtils channelLogger = new ArrayUtils() {
    };
    public final BackoffPolicies backoffProvider = new BackoffPolicies();
    public BackoffPolicy backoffPolicy;
    public Stopwatch connectingTimer = new Stopwatch();
    public ScheduledHandle reconnectTask;
    public boolean shutdown;

    public InternalSubchannel(List addressGroups, TransportFactory transportFactory, SyncContext syncContext, ScheduledExecutorService scheduledExecutor) {
        this.addressGroups = addressGroups;
        this.addressIndex = new BackClickListener(addressGroups);
        this.transportFactory = transportFactory;
        this.syncContext = syncContext;
        this.scheduledExecutor = scheduledExecutor;
    }

    /**
     * forState builds info from the state alone, so any earlier status is dropped; gotoStateInfo
     * keeps the given info whole.
     */
    public void setState(ChannelState state) {
        stateInfo = StateAndStatus.forState(state);
    }

    public void gotoStateInfo(StateAndStatus info) {
        stateInfo = info;
    }

    /**
     * The status's code and description, for the log.
     */
    public static String printShortStatus(Status status) {
        // With a description the result is the code followed by the description in parentheses, so
        // code C with "timeout" gives "C(timeout)". Without one, it is just the code.
        return status.description != null ? status.code + "(" + status.description + ")" : String.valueOf(status.code);
    }

    /**
     * Connects to the address tried now.
     */
    public void startNewTransport() {
        setState(ChannelState.CONNECTING);
        // The timer restarts only at the first address of the first group, so later addresses keep
        // the timing that began there.
        if (addressIndex.groupIndex == 0 && addressIndex.addressIndex == 0) {
            connectingTimer = new Stopwatch();
        }
        // groupIndex and addressIndex must lie inside the groups list and that group's addresses,
        // and each group must be an AddressGroup, or this throws.
        AddressGroup group = (AddressGroup) addressIndex.groups.get(addressIndex.groupIndex);
        pendingTransport = transportFactory.newTransport(group.addresses.get(addressIndex.addressIndex));
        transports.add(pendingTransport);
    }
}
