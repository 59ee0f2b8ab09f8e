package unnamed;

/**
 * A purchase-flow event of the billing log.
 */
public final class PurchaseEvent {
}
