package unnamed

/**
 * The subscription a purchase flow replaces: the old purchase's token; optional when the flow
 * may go on without one.
 */
class UpdateParams(@JvmField val oldPurchaseToken: String?, @JvmField val optional: Boolean)
