/*
 * Holds an offer screen's host box and billing connection state, with no behaviour of its own.
 */
package unnamed;

/**
 * Controls an offer screen: its host (a ListenerBox with the OfferFragment) and the connection to
 * the billing service.
 */
public class OfferController {
    public ListenerBox host;
    public ConnectionState connection;
}
