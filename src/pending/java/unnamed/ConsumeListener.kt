package unnamed

/**
 * Told that the store consumed a purchase (value: its token), so the product can be bought again.
 */
interface ConsumeListener {
    fun onConsumed(value: String)
}
