/*
 * Asks the system ProxySelector about an https URI for the target host and port. It returns the
 * first proxy that has an address, or null for a direct connection.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;

/**
 * Finds the proxy the system uses for an address; null when it is reached directly.
 */
public class ProxyDetector {

    public ProxyAddress detect(InetSocketAddress target) throws IOException {
        ProxySelector selector = ProxySelector.getDefault();
        // With no default selector, the connection is direct.
        if (selector == null) {
            return null;
        }
        URI uri;
        try {
            // getHostString does no reverse lookup, so the URI uses the host exactly as given.
            uri = new URI("https", null, target.getHostString(), target.getPort(), null, null, null);
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        List<Proxy> proxies = selector.select(uri);
        for (Proxy proxy : proxies) {
            // The first non-direct proxy with an address wins; later ones are ignored.
            if (proxy.type() != Proxy.Type.DIRECT && proxy.address() != null) {
                return new ProxyAddress(proxy.address(), target);
            }
        }
        return null;
    }
}
