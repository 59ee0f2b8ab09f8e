/*
 * Two-state reachability reported by the connectivity monitor.
 */
package unnamed

/**
 * Whether the network can be reached, as the connectivity monitor tells its listeners.
 */
enum class NetworkStatus {
    REACHABLE,
    UNREACHABLE
}
