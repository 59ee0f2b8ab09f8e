/*
 * resolveAddresses looks up every address of the host name and pairs each with the fixed port. It
 * returns them as a single address group in a ResolutionResult. The lookup blocks the calling
 * thread, so it is meant to run off the main thread.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

/**
 * Resolves a server's name to its addresses (through the system's proxy when there is one); its
 * results go out through the serial executor.
 */
public class HostResolver {
    public static final Logger logger = Logger.getLogger(HostResolver.class.getName());

    public final String host;
    public final int port;
    public final SerialExecutor executor;
    public final ProxyDetector proxyDetector = new ProxyDetector();
    public boolean resolving;
    public long lastSuccessMillis;

    public HostResolver(String host, int port, SerialExecutor executor) {
        this.host = host;
        this.port = port;
        this.executor = executor;
    }

    public ResolutionResult resolveAddresses() throws IOException {
        // An unknown host makes this throw UnknownHostException, an IOException, so no result is
        // built.
        InetAddress[] all = InetAddress.getAllByName(host);
        List<SocketAddress> addresses = new ArrayList<>();
        for (InetAddress address : all) {
            addresses.add(new InetSocketAddress(address, port));
        }
        // All addresses go into one group, in the order the lookup gave them: a name with two
        // addresses and port 443 gives one group of two socket addresses.
        return new ResolutionResult(Collections.singletonList(new AddressGroup(addresses)), null);
    }
}
