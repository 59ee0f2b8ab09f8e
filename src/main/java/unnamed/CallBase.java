package unnamed;

/**
 * A call of a remote method on a channel (gRPC's ClientCall).
 */
public abstract class CallBase {
}
