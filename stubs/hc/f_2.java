/*
 * Stand-in for a product bought once (a lifetime product) in the store the push handler asks
 * (obfuscated hc.f_2), which is not rebuilt: i() is its details in the store.
 */
package hc;

import rc.StoreProduct;

public final class f_2 {
    public final StoreProduct product;

    public f_2(StoreProduct product) {
        this.product = product;
    }

    public StoreProduct i() {
        return product;
    }
}
