/*
 * Exposes ProductList.sentinel to Java as a static field named empty.
 */
package unnamed

/**
 * The list kinds of a purchase flow's products: the empty one.
 */
object RegularProductList {
    @JvmField
    val empty: ProductList = ProductList.sentinel
}
