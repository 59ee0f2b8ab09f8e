/*
 * Runs the promo code flow. submitPromoCode checks connectivity and input, then sends the code and
 * current course ID to the "promocodeActivationV2" callable, with completion handled by
 * TaskCompletionHandler. handleRedeemResponse turns an error body into a small result code for
 * showRedeemResult. showRedeemResult closes the dialog and uses AnalyticsLogger.resultIndex to
 * choose the message, premium refresh, event posts or stored deep-link offer. Every method treats
 * context as an Activity, and submitPromoCode needs the two view fields to be bound first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * PromoCodePresenter:
 * - обрабатывает ответ на активацию промокода (handleRedeemResponse)
 * - показывает результат активации (showRedeemResult)
 * - отправляет запрос на активацию (submitPromoCode)
 */
public final class PromoCodePresenter extends BaseDialog {

    /**
     * Cast to Activity in every method and to MainActivity on the premium-refresh branches, so it
     * must be a MainActivity for those branches to run without a ClassCastException.
     */
    public final Context context;

    public LinearLayout submitContainer;
    /**
     * submitPromoCode reads both view fields without null checks, so they must be assigned before
     * it is called.
     */
    public EditText promoCodeField;

    /**
     * Optional: submitPromoCode shows it only when it is non-null.
     */
    public GcTask loadingDialog;

    public PromoCodePresenter(Context context) {
        this.context = context;

    }

    /**
     * Maps the "error" map's code as follows: 2 gives 1, 4 gives 2, 429 gives 3, and any other
     * number or a missing code gives 4. A body with no "error" key also gives 4. Months, offer
     * type and purchases are always passed as 0, null and null.
     */
    public final void handleRedeemResponse(HashMap body) {
        int result;
        try {
            if (body.containsKey("error")) {
                HashMap<String, Object> errorMap = (HashMap<String, Object>) body.get("error");
                // Безопасно берем code
                Object codeObj = errorMap != null ? errorMap.get("code") : null;
                // Parsing through toString() accepts both an Integer and a numeric String such as
                // "429". Text that isn't an int throws NumberFormatException, which the catch
                // below absorbs, so no result dialog appears.
                int errorCode = codeObj != null ? Integer.parseInt(codeObj.toString()) : -1;
                switch (errorCode) {
                    case 2:
                        result = 1;
                        break;
                    case 4:
                        result = 2;
                        break;
                    case 429:
                        result = 3;
                        break;
                    default:
                        result = 4;
                }
                showRedeemResult(result, 0, null, null);
            } else {
                showRedeemResult(4, 0, null, null);
            }
        } catch (Exception exception) {
            // Any exception here ends the call without a result dialog, including a non-map
            // "error" value.
            exception.getMessage();
        }
    }


    /**
     * Closes the dialog first, but only while the activity isn't finishing. The dispatch works
     * like this: indexes 0–3 show a fixed error message, 4–6 refresh premium state and post
     * events, 7–10 show plan messages, 11 stores a deep-link offer, and any other index shows
     * nothing.
     */
    public final void showRedeemResult(int code, int months, String offerType, ArrayList purchases) {
        if (!((Activity) context).isFinishing()) {
            close(false);
        }

        switch (AnalyticsLogger.resultIndex(code)) {
            case 0:
                new AlertDialogBuilder().show(context,
                        context.getString(R.string.dialog_promo_code_title),
                        context.getString(R.string.promo_code_result_invalid_code));
                return;

            case 1:
                new AlertDialogBuilder().show(context,
                        context.getString(R.string.dialog_promo_code_title),
                        context.getString(R.string.promo_code_result_already_used_code));
                return;

            case 2:
                new AlertDialogBuilder().show(context,
                        context.getString(R.string.dialog_promo_code_title),
                        context.getString(R.string.promo_code_result_many_equests_code));
                return;

            case 3:
                new AlertDialogBuilder().show(context,
                        context.getString(R.string.dialog_promo_code_title),
                        context.getString(R.string.promo_code_result_unexpected_error_code));
                return;

            // Cases 4 and 5 differ only in their strings. months == 1 picks the singular message;
            // otherwise formatCount(months, true) fills the plural one, e.g. months = 3.
            case 4:
                ((MainActivity) context).updatePremiumState();
                if (months == 1) {
                    new AlertDialogBuilder().show(context, context.getString(R.string.promo_code_result_success_title), context.getString(R.string.promo_code_result_subscription_all_one_month));
                } else {
                    new AlertDialogBuilder().show(context, context.getString(R.string.promo_code_result_success_title), context.getString(R.string.promo_code_result_subscription_all_months, AppPrefs.formatCount(months, true)));
                }
                ScreenEventBus.b().f(new DownloadCheckEvent(1));
                AnalyticsHelper.notifyRefresh(1, ScreenEventBus.b());
                return;

            case 5:
                ((MainActivity) context).updatePremiumState();
                if (months == 1) {
                    new AlertDialogBuilder().show(context, context.getString(R.string.promo_code_result_success_title), context.getString(R.string.promo_code_result_subscription_current_one_month));
                } else {
                    new AlertDialogBuilder().show(context, context.getString(R.string.promo_code_result_success_title), context.getString(R.string.promo_code_result_subscription_current_months, AppPrefs.formatCount(months, true)));
                }
                ScreenEventBus.b().f(new DownloadCheckEvent(1));
                AnalyticsHelper.notifyRefresh(1, ScreenEventBus.b());
                return;

            case 6: {
                // Null or empty purchases leave this branch with no dialog.
                if (purchases == null || purchases.isEmpty()) break;

                int selectedCourse = AppPrefs.getCourseId(context);
                String purchaseText = "";
                // Purchases hold course IDs as Integers. Each ID that matches the selected course
                // refreshes premium state and posts the events, and every ID adds its course name
                // to a comma-joined list, e.g. IDs 3 and 5 give "<name 3>, <name 5>".
                for (int i = 0; i < purchases.size(); i++) {
                    int courseId = (Integer) purchases.get(i);
                    if (courseId == selectedCourse) {
                        ((MainActivity) context).updatePremiumState();
                        ScreenEventBus.b().f(new DownloadCheckEvent(1));
                        AnalyticsHelper.notifyRefresh(1, ScreenEventBus.b());
                    }

                    if (i > 0) {
                        purchaseText = purchaseText + ", ";
                    }
                    purchaseText += AppPrefs.getCourseName(context, courseId);
                }
                // The message gets the purchase count and the joined names, plus the month count
                // when months isn't 1.
                if (months == 1) {
                    new AlertDialogBuilder().show(context, context.getString(R.string.promo_code_result_success_title), context.getString(R.string.promo_code_result_subscription_custom_one_month, AppPrefs.formatCount(purchases.size(), true), purchaseText));
                    return;
                }
                new AlertDialogBuilder().show(context, context.getString(R.string.promo_code_result_success_title), context.getString(R.string.promo_code_result_subscription_custom_months, AppPrefs.formatCount(purchases.size(), true), purchaseText, AppPrefs.formatCount(months, true)));
                break;
            }

            case 7:
                new AlertDialogBuilder().show(context, context.getString(R.string.dialog_promo_code_title), context.getString(R.string.promo_code_result_easy, AppPrefs.formatCount(months, true)));
                return;

            case 8:
                new AlertDialogBuilder().show(context, context.getString(R.string.dialog_promo_code_title), context.getString(R.string.promo_code_result_smart, AppPrefs.formatCount(months, true)));
                return;

            case 9:
                ScreenEventBus.b().f(new PremiumEvent(1));
                new AlertDialogBuilder().show(context, context.getString(R.string.dialog_promo_code_title), context.getString(R.string.promo_code_result_life_all));
                return;

            case 10: {
                ScreenEventBus.b().f(new PremiumEvent(1));
                // Names the currently selected course, looked up from its stored ID.
                Object[] courseNames = {AppPrefs.getCourseName(context, AppPrefs.getCourseId(context))};
                new AlertDialogBuilder().show(context, context.getString(R.string.dialog_promo_code_title), context.getString(R.string.promo_code_result_life_course, courseNames));
                return;
            }

            case 11: {
                // A null offerType shows the invalid-code message and stops before any product
                // lookup.
                if (offerType == null) {
                    new AlertDialogBuilder().show(context, context.getString(R.string.dialog_promo_code_title), context.getString(R.string.promo_code_result_invalid_code));
                    return;
                }
                DbManager database = DbManager.getInstance(context);
                String productId = "com.fel.all.subscription";
                // When the subscription product isn't stored, price stays null and the unavailable
                // dialog below is shown.
                TrackedItem trackedItem = database.getProduct("com.fel.all.subscription");
                String price = null;
                if (trackedItem != null) {
                    ProductInfo info = (ProductInfo) trackedItem.history;
                    int offerIndex;
                    // Offer names map to indexes 0–4. An unrecognised name gives -1, which records
                    // nothing and leaves price null.
                    switch (offerType) {
                        case "offer_lifetime-30":
                            offerIndex = 0;
                            break;
                        case "offer_lifetime-50":
                            offerIndex = 1;
                            break;
                        case "offer6month-50":
                            offerIndex = 2;
                            break;
                        case "offer-30":
                            offerIndex = 3;
                            break;
                        case "offer-50":
                            offerIndex = 4;
                            break;
                        default:
                            offerIndex = -1;
                            break;
                    }
                    switch (offerIndex) {
                        case 0: {
                            // The two lifetime offers come from the stored offer pairs. The
                            // primary or secondary offer's price and its discount against the base
                            // product are saved with its product ID and the current time, then a
                            // refresh is posted.
                            ProductSlot lifePairs = DbManager.getInstance(context).getOfferPairs();
                            ProductInfo baseProduct = (ProductInfo) lifePairs.product;
                            ProductInfo offerProduct = (ProductInfo) ((ProductSlot) lifePairs.primaryOffer).product;
                            price = offerProduct.getPricing().getPrice();
                            int discount = AppPrefs.discountPercent(baseProduct, offerProduct);
                            offerProduct.getProductId();
                            String offerId = offerProduct.getProductId();
                            AppPreferences.setDeepLinkOffer(context, offerId, AppPrefs.now(), price, discount);
                            AnalyticsHelper.notifyRefresh(1, ScreenEventBus.b());
                            break;
                        }
                        case 1: {
                            ProductSlot lifePairs = DbManager.getInstance(context).getOfferPairs();
                            ProductInfo baseProduct = (ProductInfo) lifePairs.product;
                            ProductInfo offerProduct = (ProductInfo) ((ProductSlot) lifePairs.secondaryOffer).product;
                            price = offerProduct.getPricing().getPrice();
                            int discount = AppPrefs.discountPercent(baseProduct, offerProduct);
                            String offerId = offerProduct.getProductId();
                            AppPreferences.setDeepLinkOffer(context, offerId, AppPrefs.now(), price, discount);
                            AnalyticsHelper.notifyRefresh(1, ScreenEventBus.b());
                            break;
                        }
                        case 2: {
                            // Subscription offers are saved only when isOfferAvailable accepts the
                            // discount offer. Otherwise price stays null and the unavailable
                            // dialog follows.
                            TrialOffer baseOffer = info.getSixMonthBaseOffer();
                            TrialOffer discountOffer = info.getSixMonthDiscountOffer();
                            if (AppPrefs.isOfferAvailable(context, discountOffer)) {
                                price = discountOffer.getPrice();
                                int discount = AppPrefs.offerDiscountPercent(baseOffer, discountOffer);
                                AppPreferences.setDeepLinkOffer(context, discountOffer.offerId, AppPrefs.now(), price, discount);
                                AnalyticsHelper.notifyRefresh(1, ScreenEventBus.b());
                            }
                            break;
                        }
                        case 3: {
                            TrialOffer baseOffer = info.getBaseOffer();
                            TrialOffer discountOffer = info.getOffer30();
                            if (AppPrefs.isOfferAvailable(context, discountOffer)) {
                                price = discountOffer.getPrice();
                                int discount = AppPrefs.offerDiscountPercent(baseOffer, discountOffer);
                                AppPreferences.setDeepLinkOffer(context, discountOffer.offerId, AppPrefs.now(), price, discount);
                                AnalyticsHelper.notifyRefresh(1, ScreenEventBus.b());
                            }
                            break;
                        }
                        case 4: {
                            TrialOffer baseOffer = info.getBaseOffer();
                            TrialOffer discountOffer = info.getOffer50();
                            if (AppPrefs.isOfferAvailable(context, discountOffer)) {
                                price = discountOffer.getPrice();
                                int discount = AppPrefs.offerDiscountPercent(baseOffer, discountOffer);
                                AppPreferences.setDeepLinkOffer(context, discountOffer.offerId, AppPrefs.now(), price, discount);
                                AnalyticsHelper.notifyRefresh(1, ScreenEventBus.b());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }

                AlertDialogBuilder resultDialog = new AlertDialogBuilder();
                // Null price covers every path where no offer was recorded.
                if (price == null) {
                    resultDialog.show(context, context.getString(R.string.promo_code_result_offer_unv_title), context.getString(R.string.promo_code_result_offer_unavailable));
                    return;
                }
                // The close listener receives a product ID and the price. The ID is the lifetime
                // base product's when isLifetimeOffer(price) holds, and the subscription product
                // ID otherwise.
                String[] offerArgs = {AppPrefs.isLifetimeOffer(price) ? ((ProductInfo) DbManager.getInstance(context).getOfferPairs().product).getProductId() : productId, price};
                resultDialog.show(context, context.getString(R.string.dialog_promo_code_title), context.getString(R.string.promo_code_result_offer_activated));
                // TaggedPayload gets the presenter and offerArgs and is registered as this
                // dialog's close listener.
                resultDialog.setOnCloseListener(new TaggedPayload(this, offerArgs, (byte) 20));
                return;
            }

            default:
                break;
        }
    }

    /**
     * Disables the submit control before anything else so the code can't be sent twice. Only the
     * empty-input path re-enables it here.
     */
    public final void submitPromoCode() {
        String promoCode = promoCodeField.getText().toString();
        submitContainer.setEnabled(false);
        Context currentContext = context;
        // Connection type 0 is treated as offline: unless the activity is finishing, the dialog
        // closes and a no-internet message is shown.
        if (AppPrefs.getConnectionType(currentContext) == 0) {
            if (!((Activity) currentContext).isFinishing()) {
                close(false);
                new AlertDialogBuilder().show(currentContext, currentContext.getString(R.string.internet_connection_title), currentContext.getString(R.string.internet_connection_message));
            }

        } else if (promoCode.trim().isEmpty()) {
            // Whitespace-only input counts as empty, and the control is re-enabled so the user can
            // retry.
            new AlertDialogBuilder().show(currentContext, currentContext.getString(R.string.dialog_promo_code_title), currentContext.getString(R.string.dialog_promo_code_empty_field));
            submitContainer.setEnabled(true);
        } else {
            GcTask dialog = loadingDialog;
            if (dialog != null) {
                dialog.show(currentContext);
            }

            // The request carries the untrimmed code and the current course ID.
            HashMap<String, Object> map = new HashMap<>();
            map.put("promocode", promoCode);
            map.put("course_id", AppPrefs.getCourseId(currentContext));
            // The reply is handled asynchronously by TaskCompletionHandler, and the dialog closes
            // at once without waiting for it.
            CloudFunctions.getInstance().getCallable("promocodeActivationV2").call(map).addOnCompleteListener(new TaskCompletionHandler(this, (byte)2));
            close(false);
        }
    }

    // Told when the promo code dialog is dismissed (ActionDispatcher sets it).
    public Object dismissHandler;
}
