package unnamed

/**
 * One product of a purchase flow: its details from the store and the offer chosen.
 */
class ProductParams(@JvmField val details: ik5, @JvmField val offerToken: String?)
