/*
 * Stand-in for the remote call of a Google Play services API (the availability check of
 * TaggedPair.checkAvailabilityTask), which no registry serves: it runs on the client it was made
 * for.
 */
package unnamed;

public final class AvailabilityCall {
    public final PlayServicesClient client;

    public AvailabilityCall(PlayServicesClient client) {
        this.client = client;
    }
}
