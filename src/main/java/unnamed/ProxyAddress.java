/*
 * A socket address made of the proxy to dial and the target behind it.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

/**
 * An address reached through a proxy: the proxy's address and the target behind it.
 */
public final class ProxyAddress extends SocketAddress {
    public final SocketAddress proxyAddress;
    public final InetSocketAddress targetAddress;

    public ProxyAddress(SocketAddress proxyAddress, InetSocketAddress targetAddress) {
        this.proxyAddress = proxyAddress;
        this.targetAddress = targetAddress;
    }

    @Override
    public String toString() {
        return targetAddress + " via " + proxyAddress;
    }
}
