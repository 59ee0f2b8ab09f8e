/*
 * A server's socket addresses together with attributes, which default to empty.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The addresses of one server, tried in order.
 */
public final class AddressGroup {
    public static final AttributeKey authorityKey = new AttributeKey("authority-override");

    public final List<SocketAddress> addresses;
    public Attributes attributes = Attributes.EMPTY;

    public AddressGroup(List<SocketAddress> addresses) {
        // The addresses are copied into a new list, so later changes to the caller's list do not
        // reach the group.
        this.addresses = new ArrayList<>(addresses);
    }

    /**
     * The one address behind a proxy.
     */
    public AddressGroup(ProxyAddress address) {
        // The single proxy address is wrapped in a one-element list and then copied like any other
        // list.
        this(java.util.Collections.<SocketAddress>singletonList(address));
    }
}
