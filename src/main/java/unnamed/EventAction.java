/*
 * The one action a billing service event carries.
 */
package unnamed;

/**
 * What a billing service event tells of.
 */
public enum EventAction {
    IN_APP_BILLING_RESULT_UPDATE_ACTION
}
