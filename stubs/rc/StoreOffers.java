/*
 * Stand-in for the offers the store makes on a subscription (rc.e0_2), which is not rebuilt,
 * under the obfuscated getters the code uses: the offer with a free trial (f), the yearly plan
 * at 10 to 70 percent off (g, h, k, l, m, n, o; offer ids "m12d10" to "m12d70") and the six-month
 * plan (u, "m6"). Each is null when the store doesn't make it.
 */
package rc;

public final class StoreOffers {
    public final StoreProduct product;

    public StoreOffers(StoreProduct product) {
        this.product = product;
    }

    public StoreOffer f() {
        return product.trialOffer();
    }

    public StoreOffer g() {
        return product.offer("m12d10");
    }

    public StoreOffer h() {
        return product.offer("m12d20");
    }

    public StoreOffer k() {
        return product.offer("m12d30");
    }

    public StoreOffer l() {
        return product.offer("m12d40");
    }

    public StoreOffer m() {
        return product.offer("m12d50");
    }

    public StoreOffer n() {
        return product.offer("m12d60");
    }

    public StoreOffer o() {
        return product.offer("m12d70");
    }

    public StoreOffer u() {
        return product.offer("m6");
    }
}
