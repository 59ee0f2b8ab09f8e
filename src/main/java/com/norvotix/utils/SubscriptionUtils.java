/*
 * Answers purchase questions from the app's preferences, with no call to the store. A product
 * counts as bought while a non-empty token is stored for it, and being subscribed means one of
 * AppUtils.SUBSCRIPTION_SKUS is bought.
 */
package com.norvotix.utils;

import android.content.Context;

import unnamed.AppUtils;
import unnamed.DbManager;

/**
 * The user's subscriptions as the app keeps them: the purchase token of each product bought is
 * stored under "purchases_" plus its id.
 */
public final class SubscriptionUtils {

    /**
     * True while a token of one of the store's subscriptions is stored.
     */
    public static boolean isSubscribed(Context context) {
        // Stops at the first product found bought; an empty list gives false.
        for (String productId : AppUtils.SUBSCRIPTION_SKUS) {
            if (hasPurchase(context, productId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasPurchase(Context context, String productId) {
        String token = DbManager.getInstance(context).preferences().getString("purchases_" + productId, null);
        // A missing token and an empty one both mean not bought.
        return token != null && !token.isEmpty();
    }
}
