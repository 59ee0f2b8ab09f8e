/*
 * Has no members, and the private constructor prevents instances.
 */
package unnamed;

/**
 * The subscriber code that TaggedRunnable kind 7 guards: once it threw, Diagnostics skips it.
 */
public final class SubscriberType {
    private SubscriberType() {
    }
}
