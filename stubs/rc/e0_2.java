/*
 * Stand-in for the store of product details that the push handler asks (obfuscated rc.e0_2),
 * which is not rebuilt: the products of the billing stand-in's catalogue (BillingStore) with the
 * offers the store makes on them.
 */
package rc;

import android.content.Context;

import hc.f_2;

import unnamed.BillingStore;

public final class e0_2 {
    public static e0_2 instance;

    public static synchronized e0_2 G(Context context) {
        if (instance == null) {
            instance = new e0_2();
        }
        return instance;
    }

    /**
     * True once the store's products are known.
     */
    public boolean D0() {
        return !BillingStore.getInstance().products.isEmpty();
    }

    /**
     * The product of the id as the store offers it (no offers when the store hasn't it).
     */
    public StoreProduct C(String productId) {
        return new StoreProduct(productId, BillingStore.getInstance().products.get(productId));
    }

    /**
     * The lifetime product of one course.
     */
    public f_2 L() {
        return new f_2(C("com.fel.one.premium.lifetime"));
    }

    /**
     * The lifetime product of all courses.
     */
    public f_2 H() {
        return new f_2(C("com.fel.premium.lifetime"));
    }
}
