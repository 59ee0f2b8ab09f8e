/*
 * Holds the object a subscription was made through, typed only as Object.
 */
package unnamed;

/**
 * What a subscription was made through: its controller (a ControllerRef).
 */
public final class SubscriptionHost {
    public Object controller;
}
