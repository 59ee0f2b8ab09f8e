/*
 * Decides whether an incoming push notification is kept by reading offer keys from its additional
 * data JSON and checking, through OfferUtils, that the matching product offer exists. Trial is
 * tested first, then offer_one, then offer, then offer6month, then the lifetime keys, and only the
 * first case that applies is evaluated. Subscription status from SubscriptionUtils gates the
 * offer, offer6month and offer_lifetime cases but not trial, offer_one or offer_lifetime_one. When
 * no check succeeds, including when the data is missing or the e0_2 flag is false, preventDefault
 * is called on the event.
 */
package com.norvotix.utils.notifications;

import android.content.Context;

import com.norvotix.utils.OfferUtils;
import com.norvotix.utils.SubscriptionUtils;

import hc.f_2;

import org.json.JSONObject;

import rc.e0_2;

import ui.h_2;

import yq.k_2;
import yq.l_2;

public class OneSignalNotificationService implements l_2 {

    @Override
    public void onNotificationReceived(k_2 notificationReceivedEvent) {
        Context context = notificationReceivedEvent.getContext();
        JSONObject additionalData = notificationReceivedEvent.getNotification().getAdditionalData();
        boolean isNotification = false;

        // Both conditions must hold for any offer to be considered; otherwise isNotification stays
        // false and the event is suppressed at the end.
        if (additionalData != null && e0_2.G(context).D0()) {
            additionalData.toString();
            h_2.b().h("vrevevrevre", " " + additionalData.toString());

            boolean subscription = SubscriptionUtils.isSubscribed(context);
            // optString yields an empty string for a missing key, so every flag below treats an
            // absent key as not set; trial matches "trial" in any letter case and ignores
            // subscription.
            boolean trialNotification = !additionalData.optString("offer").isEmpty() && additionalData.optString("offer").equalsIgnoreCase("trial");
            // True for non-subscribers with any non-empty offer value other than "offer", so
            // "trial" sets this too, but the trial branch wins because it is tested first.
            boolean offerNotification = !subscription && !additionalData.optString("offer").isEmpty() && !additionalData.optString("offer").equalsIgnoreCase("offer");
            // True when offer_one is absent or empty, so the code tests its negation to mean the
            // key is present; lifetimeNotification below works the same way.
            boolean twoDiscountNotification = additionalData.optString("offer_one").isEmpty();
            boolean sixMonthLifetime = !subscription && !additionalData.optString("offer6month").isEmpty();
            boolean lifetimeNotification = additionalData.optString("offer_lifetime_one").isEmpty();
            boolean oneTimeLifetimeDiscount = !subscription && !additionalData.optString("offer_lifetime").isEmpty();


            if (trialNotification || offerNotification || !twoDiscountNotification || sixMonthLifetime || !lifetimeNotification || oneTimeLifetimeDiscount) {
                if (trialNotification) {
                    isNotification = OfferUtils.isOfferAvailable(context, e0_2.G(context).C("com.fel.all.subscription").b().f());
                } else {
                    if (offerNotification || !twoDiscountNotification) {
                        // offer_one is preferred over offer whenever both are present, and it is
                        // checked for subscribers too.
                        if (!twoDiscountNotification) {
                            // optInt falls back to 0 for a missing or non-numeric value; only
                            // multiples of ten from 10 to 70 map to a product offer, so a value
                            // such as 25 leaves the notification suppressed.
                            int discountNumericValue = additionalData.optInt("offer_one", 0);
                            switch (discountNumericValue) {
                                case 10:
                                    isNotification = OfferUtils.isOfferAvailable(context, e0_2.G(context).C("com.fel.one.subscription").b().g());
                                    break;
                                case 20:
                                    isNotification = OfferUtils.isOfferAvailable(context, e0_2.G(context).C("com.fel.one.subscription").b().h());
                                    break;
                                case 30:
                                    isNotification = OfferUtils.isOfferAvailable(context, e0_2.G(context).C("com.fel.one.subscription").b().k());
                                    break;
                                case 40:
                                    isNotification = OfferUtils.isOfferAvailable(context, e0_2.G(context).C("com.fel.one.subscription").b().l());
                                    break;
                                case 50:
                                    isNotification = OfferUtils.isOfferAvailable(context, e0_2.G(context).C("com.fel.one.subscription").b().m());
                                    break;
                                case 60:
                                    isNotification = OfferUtils.isOfferAvailable(context, e0_2.G(context).C("com.fel.one.subscription").b().n());
                                    break;
                                case 70:
                                    isNotification = OfferUtils.isOfferAvailable(context, e0_2.G(context).C("com.fel.one.subscription").b().o());
                                    break;
                            }
                        } else {
                            // Only 30 and 50 are recognised for the plain offer key; for example
                            // "offer":"40" matches no case and suppresses the notification.
                            int discountNumericValue = additionalData.optInt("offer", 0);
                            switch (discountNumericValue) {
                                case 30:
                                    isNotification = OfferUtils.isOfferAvailable(context, e0_2.G(context).C("com.fel.all.subscription").b().k());
                                    break;
                                case 50:
                                    isNotification = OfferUtils.isOfferAvailable(context, e0_2.G(context).C("com.fel.all.subscription").b().m());
                                    break;
                            }
                        }
                    } else if (sixMonthLifetime) {
                        isNotification = OfferUtils.isOfferAvailable(context, e0_2.G(context).C("com.fel.all.subscription").b().u());
                    } else {
                        // Reached for offer_lifetime_one with any subscription status, or for
                        // offer_lifetime from non-subscribers; offer_lifetime_one wins when both
                        // are present, e.g. "20" with offer_lifetime "50" gives 20.
                        int discountNumericValue = !lifetimeNotification ? additionalData.optInt("offer_lifetime_one", 0) : additionalData.optInt("offer_lifetime", 0);

                        // Zero, which is also the fallback for a missing or non-numeric value,
                        // skips the check.
                        if (discountNumericValue > 0) {
                            f_2 purchaseFragItem = !lifetimeNotification ? e0_2.G(context).L() : e0_2.G(context).H();

                            if (purchaseFragItem.i().w().C()) {
                                // offer_lifetime_one accepts any integer from 10 to 70 inclusive,
                                // such as 15, unlike the fixed tens of offer_one; offer_lifetime
                                // accepts only 30 or 50.
                                if (!lifetimeNotification && discountNumericValue >= 10 && discountNumericValue <= 70) {
                                    isNotification = OfferUtils.isProductOfferAvailable(context, purchaseFragItem);
                                } else if ((lifetimeNotification && (discountNumericValue == 30 || discountNumericValue == 50))) {
                                    isNotification = OfferUtils.isProductOfferAvailable(context, purchaseFragItem);
                                }
                            }
                        }
                    }
                }
            }
        }
        // isNotification is true only when the selected availability check returned true; every
        // other path reaches preventDefault.
        if (!isNotification) {
            notificationReceivedEvent.preventDefault();
        }
    }
}
