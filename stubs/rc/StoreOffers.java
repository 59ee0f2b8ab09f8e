/*
 * Stand-in for the offers the store makes on a subscription (rc.e0_2), which is not rebuilt,
 * under the obfuscated getters the code uses: the free trial (f), the discounts of 10 to 70
 * percent (g, h, k, l, m, n, o; offer ids "d10" to "d70") and the six-month plan (u). Each is
 * null when the store doesn't make it.
 */
package rc;

public final class StoreOffers {
    public final StoreProduct product;

    public StoreOffers(StoreProduct product) {
        this.product = product;
    }

    public StoreOffer f() {
        return product.offer("trial");
    }

    public StoreOffer g() {
        return product.offer("d10");
    }

    public StoreOffer h() {
        return product.offer("d20");
    }

    public StoreOffer k() {
        return product.offer("d30");
    }

    public StoreOffer l() {
        return product.offer("d40");
    }

    public StoreOffer m() {
        return product.offer("d50");
    }

    public StoreOffer n() {
        return product.offer("d60");
    }

    public StoreOffer o() {
        return product.offer("d70");
    }

    public StoreOffer u() {
        return product.offer("m6");
    }
}
