/*
 * Receives the whole result list in one call, not product by product.
 */
package unnamed

/**
 * Told the store's products that a query asked for, in the order of the ids asked.
 */
interface ProductsListener {
    fun onProducts(products: ArrayList<ProductInfo>)
}
