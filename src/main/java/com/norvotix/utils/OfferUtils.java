/*
 * Decides whether a store offer, or a product sold once, can still be taken. The product check
 * reuses the purchase tokens that SubscriptionUtils reads from the app's preferences.
 */
package com.norvotix.utils;

import android.content.Context;

import hc.f_2;

import rc.StoreOffer;

/**
 * Whether an offer of the store (named by a push) can be taken by this user.
 */
public final class OfferUtils {

    /**
     * A subscription offer is available when the store makes it to this user (it has a price);
     * the store makes a free trial only to users who may still have one.
     */
    public static boolean isOfferAvailable(Context context, StoreOffer offer) {
        // A null offer is never available.
        return offer != null && offer.C();
    }

    /**
     * A lifetime product's offer is available while the store sells it and the user hasn't bought
     * the product.
     */
    public static boolean isProductOfferAvailable(Context context, f_2 product) {
        // False for a null product, and for one whose id already has a stored purchase token.
        return product != null && product.i().w().C() && !SubscriptionUtils.hasPurchase(context, product.i().productId);
    }
}
