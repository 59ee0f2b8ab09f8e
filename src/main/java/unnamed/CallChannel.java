/*
 * Implementations name their authority and create a CallBase for a method with the given settings.
 */
package unnamed;

/**
 * A channel to a remote service: its authority, and the calls made on it (gRPC's Channel).
 */
public abstract class CallChannel {
    public abstract String authority();

    public abstract CallBase newCall(MethodInfo methodInfo, CallSettings callSettings);
}
