/*
 * A plain data holder with public, mutable fields. Each discount field holds another ProductSlot
 * of the same shape, and stays null until something sets it.
 */
package unnamed;

/**
 * A lifetime product and its discounted variants (10% to 70% off, or the two lifetime offers of
 * a promo code): the product, the purchase found for it, the language it was bought for.
 */
public class ProductSlot {
    /**
     * details always starts as an empty ProductInfo, so it is not null after construction; product
     * starts null.
     */
    public ProductInfo details = new ProductInfo();
    public ProductInfo product;
    public String productId;
    public int languageId;
    public boolean purchased;

    public ProductSlot off10;
    public ProductSlot off20;
    public ProductSlot off30;
    public ProductSlot off40;
    public ProductSlot off50;
    public ProductSlot off60;
    public ProductSlot off70;

    // The lifetime offers of a promo code: 30% and 50% off.
    public ProductSlot primaryOffer;
    public ProductSlot secondaryOffer;
}
