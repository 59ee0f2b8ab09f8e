/*
 * Mutable plan details: a status code, a flower count and a product id, all set from outside.
 */
package unnamed;

/**
 * A course's plan as the store shows it: its status (6 subscribed, unsubscribing loses the
 * flowers it gave; 7 ended, it can be subscribed again), those flowers and its product.
 */
public final class LevelState {
    public int status;
    public int flowers;
    public String productId;
}
