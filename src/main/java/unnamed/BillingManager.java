/*
 * Runs in-app billing for the app. It builds a billing client that reports purchase updates back
 * to this manager. Each reported purchase has its signature checked. One-time products are then
 * granted locally through handlePurchase. Subscription and lifetime tokens are saved to
 * preferences and sent to a server. getInstance shares one manager that holds its Context weakly.
 * updateProductSlots fills oneTimeSlots and lifetimeSlots, which syncPurchases writes to
 * LocalStore. The setters keep listeners in callbacks and purchaseListener, and dispatchError
 * calls each one once before clearing it. purchaseInProgress blocks a second purchase flow until
 * onPurchasesUpdated, reportPaymentFailure or a null activity clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.norvotix.indonesian.R;

import io.linkrunner.sdk.LinkrunnerJava;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The billing client built in the constructor delivers every purchase result to
 * onPurchasesUpdated.
 */
public final class BillingManager implements PurchasesUpdatedListener {

    /**
     * The shared manager created lazily by getInstance; later calls keep its billing client and
     * only swap the context reference.
     */
    public static BillingManager instance;
    /**
     * Held weakly so the manager does not keep an Activity alive; every use reads it through
     * get(), which can return null once the context is collected.
     */
    public WeakReference<Context> contextRef;
    /**
     * Re-fetched from LocalStore in several methods with the current context before use, so it
     * follows the latest context passed to getInstance.
     */
    public LocalStore dbHelper;
    public final BillingClientWrapper billingClient;
    /**
     * Holds the pending restore callback plus the subscription and failure listeners; created
     * lazily by whichever setter or flow needs it first.
     */
    public CallbackHolder callbacks;
    public PurchaseListenerHolder purchaseListener;
    public TrialOffer trialOffer;
    /**
     * Set to true by startFreeTrial and connectAndLaunch, which refuse to start while it is true.
     */
    public boolean purchaseInProgress = false;

    public volatile ArrayList pendingList = new ArrayList<>();

    /**
     * Discounted variants of the one-time lifetime product hang off this slot's off10 to off70
     * fields; only updateProductSlots creates it.
     */
    public ProductSlot oneTimeSlots;
    /**
     * Carries only the off30 and off50 variants, matching the three lifetime ids checked in
     * updateProductSlots and resetLifetimeState.
     */
    public ProductSlot lifetimeSlots;

    public RetryHolder retryHolder;

    /**
     * The constructor builds the billing client once, so a manager keeps the client bound to the
     * first context it was given.
     */
    public BillingManager(Context aContext) {
        contextRef = new WeakReference<>(aContext);
        // The billing client reports purchase updates back to this manager.
        BillingSetupBuilder builder = new BillingSetupBuilder(aContext);
        builder.listener = this;
        // Pending purchases must be configured before the client is built; the third check below
        // rejects a builder without them.
        builder.pendingOptions = new PendingPurchaseOptions((byte) 16);
        if (aContext == null) {
            Checks.fail("Please provide a valid Context.");
            throw null;
        }
        if ((BillingManager) builder.listener == null) {
            Checks.fail("Please provide a valid listener for purchases updates.");
            throw null;
        }
        if ((PendingPurchaseOptions) builder.pendingOptions == null) {
            Checks.fail("Pending purchases for one-time products must be supported.");
            throw null;
        }
        BillingManager listener = (BillingManager) builder.listener;
        PendingPurchaseOptions options = (PendingPurchaseOptions) builder.pendingOptions;
        BillingClientWrapper client;
        if (listener != null) {
            BillingManager purchasesListener = (BillingManager) builder.listener;
            // isExtended() on the builder chooses between the two client classes; both receive the
            // same options, context, listener and builder.
            client = builder.isExtended()
                    ? new ExtendedBillingClient(options, aContext, purchasesListener, builder)
                    : new BillingClientWrapper(options, aContext, purchasesListener, builder);
        } else {
            client = builder.isExtended()
                    ? new ExtendedBillingClient(options, aContext, builder)
                    : new BillingClientWrapper(options, aContext, builder);
        }
        billingClient = client;

        // Until a later method refreshes dbHelper, it stays bound to the constructor's context.
        dbHelper = LocalStore.getInstance(aContext);
    }

    /**
     * Posts the product id, this app's package name and the token as a JSON body through the
     * shared request queue. The listener receives the response and errorListener receives
     * failures. If building the JSON throws, nothing is queued and no callback runs.
     */
    public static void sendPurchaseToken(Context context, String productId, String purchaseToken, TokenResponseListener listener, ReportController errorListener) {
        JSONObject params;
        try {
            params = new JSONObject();
            params.put("product_id", productId);
            params.put("package_name", context.getPackageName());
            params.put("purchase_token", purchaseToken);

            PayloadRequest jsonRequest = new PayloadRequest(listener, errorListener, params);

            RequestQueueProvider.getInstance(context).add(jsonRequest);

        } catch (JSONException e) {
        }
    }

    /**
     * Merges purchase fields into existing JSON text, or into a new object when oldJsonStr is
     * null. The token goes to "purchaseToken", _revokeTs to "autoResume" and purchaseTime to
     * "endDate". It returns null if oldJsonStr is not valid JSON.
     */
    public static JSONObject buildPurchaseJson(int purchaseState, long _revokeTs, long purchaseTime, String oldJsonStr, String purchaseToken) {
        JSONObject obj;
        try {
            if (oldJsonStr != null) {
                obj = new JSONObject(oldJsonStr);
            } else {
                obj = new JSONObject();
            }

            obj.put("purchaseToken", purchaseToken);
            obj.put("autoResume", _revokeTs);
            obj.put("endDate", purchaseTime);
            // State 0 is stored as 1 and any other state is kept. For example, passing 0 writes
            // state 1 and passing 2 writes state 2.
            obj.put("state", purchaseState == 0 ? 1 : purchaseState);

            return obj;
        } catch (JSONException e) {
            Objects.requireNonNull(e.getMessage());
            return null;
        }
    }

    /**
     * Produces state 1 with autoResume and endDate both 0. For example, buildDefaultJson(null,
     * "t") gives {"purchaseToken":"t","autoResume":0,"endDate":0,"state":1}.
     */
    public static JSONObject buildDefaultJson(String oldJsonStr, String purchaseToken) {
        return buildPurchaseJson(1, 0L, 0L, oldJsonStr, purchaseToken);
    }

    /**
     * Creates the instance on first use. Afterwards it replaces the weak reference whenever the
     * stored context is gone or is a different object from the one passed in.
     */
    public static BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager(context);
        } else if (instance.contextRef == null || instance.contextRef.get() == null || instance.contextRef.get() != context) {
            instance.contextRef = new WeakReference<>(context);
        }

        return instance;
    }

    /**
     * Purchase of the subscription productKey, with the details the store sent for it.
     */
    public final void launchPurchase(Activity activity, String productKey) {
        // The stored details can be null for an unknown key, and the overload below dereferences
        // them.
        launchPurchase(activity, productKey, DbManager.getInstance(activity).getSubscription(productKey));
    }

    /**
     * Queries the store for fresh details of this single product, then lets RowData continue the
     * flow with the product key, the cached details and the activity. A null activity ends the
     * flow and clears purchaseInProgress.
     */
    public final void launchPurchase(Activity activity, String productKey, ProductInfo productDetails) {
        if (activity == null) {
            purchaseInProgress = false;
            return;
        }

        RuleButtonClickListener rule = new RuleButtonClickListener((byte) 10, false);
        rule.productId = productDetails.getProductId();
        JSONObject jsonObject = productDetails.json;
        // Without JSON details, the product type sent in the query is the empty string.
        rule.productType = jsonObject != null ? jsonObject.optString("productType") : "";

        ProductList params = ListUtils.of(rule.build());
        DelegatingCallback paramsBuilder = new DelegatingCallback((byte) 26);
        paramsBuilder.setProductList(params);
        MultiRoleHandler queryDetailsParams = paramsBuilder.createBuilder();
        RowData listener = new RowData(this, productKey, productDetails, activity);
        billingClient.queryProductDetails(queryDetailsParams, listener);
    }

    /**
     * Clears the trialOffer field and asks the client for the user's owned "subs" purchases. The
     * requested id and the offer travel inside ReportLoadCallback, not in this manager's fields.
     */
    public final void launchSubscription(Activity activity, String subscriptionId, TrialOffer trialOffer) {
        if (activity == null) {
            purchaseInProgress = false;
            return;
        }

        this.trialOffer = null;

        PurchaseQueryBuilder params = new PurchaseQueryBuilder();
        params.productType = "subs";
        PurchaseQuery queryDetailsParams = params.build();

        ReportLoadCallback queryDetailsListener = new ReportLoadCallback((Object) this, (Object) activity, (Object) subscriptionId, (Object) trialOffer);
        billingClient.queryPurchases(queryDetailsParams, queryDetailsListener);
    }

    /**
     * Keys off the first product id of the purchase. Subscriptions are only forwarded to
     * purchaseListener here. Everything else is granted locally: the premium flag, analytics,
     * access and product rows, acknowledgement, a follow-up details query and optional trial
     * tracking.
     */
    public final void handlePurchase(PurchaseResult purchase) {
        String productKey = (String) purchase.getProducts().get(0);
        if (AppUtils.isSubscription(productKey)) {
            if (purchaseListener != null && purchaseListener.listener != null) {
                ((PurchaseListener) purchaseListener.listener).onPurchase(purchase);
            }
        } else {
            // contextRef.get() is read afresh at each use below, so each step may see null if the
            // context was collected mid-way.
            AppPreferences.setPremium(contextRef.get(), true);

            // Analytics events are logged only when the current context is the app's HostActivity.
            if (contextRef.get() instanceof HostActivity) {
                HostActivity parentActivity = (HostActivity) contextRef.get();
                parentActivity.initAnalytics();

                Bundle logParams = new Bundle();
                logParams.putString("product", productKey);
                parentActivity.firebaseAnalytics.logEvent("paid_subscribe", logParams);
                AnalyticsLogger.logEvent(26, EventHub.getInstance());
            }

            SharedPreferences pref = AppPreferences.getPreferences(contextRef.get());
            if (pref != null) {
                SharedPreferences.Editor editor = pref.edit();
                if (editor != null) {
                    editor.putInt("last_paid_sku", 1);
                    editor.apply();
                }
            }

            // A purchase whose JSON has no "acknowledged" field counts as acknowledged, because
            // the default is true. Only state 1 purchases explicitly marked false are
            // acknowledged.
            if (purchase.getPurchaseState() == 1 && !purchase.json.optBoolean("acknowledged", true)) {
                acknowledgePurchase(purchase);
            }

            // Language products grant access for the current language id; all others grant access
            // under id 0.
            dbHelper.updateAccess(AppUtils.isLanguageProduct(productKey) ? AppUtils.getLanguageId(contextRef.get()) : 0);
            // Lifetime products also get a purchase row saved with item type 2. Other products
            // only update the product row under language 0.
            if (AppUtils.isLifetimeProduct(productKey)) {
                dbHelper.updateProduct(AppUtils.isLanguageLifetime(productKey) ? AppUtils.getLanguageId(contextRef.get()) : 0, 0, productKey);
                dbHelper.savePurchase(purchase, null, 2);
            } else {
                dbHelper.updateProduct(0, 0, productKey);
            }

            if (purchaseListener != null && purchaseListener.listener != null) {
                ((PurchaseListener) purchaseListener.listener).onPurchase(purchase);
            }

            ArrayList<String> productList = new ArrayList<>();
            productList.add(productKey);
            // Runs with source 0 and includePending false. It silently does nothing if the client
            // is not ready.
            querySubsProducts(0, productList, false);

            // Clears any stored deep-link offer once a product is granted.
            AppPreferences.setDeepLinkOffer(contextRef.get(), null, 0L, null, 0);

            // Trial tracking needs tracking enabled, a stored offer with a trial and a
            // HostActivity context. trialOffer is cleared only when this branch runs, so otherwise
            // it stays for a later purchase.
            if (!AppUtils.isTrackingDisabled(contextRef.get()) && trialOffer != null && trialOffer.hasTrial() && contextRef.get() instanceof HostActivity) {
                HostActivity purchaseActivity = (HostActivity) contextRef.get();
                TrialOffer currentOffer = trialOffer;

                if (!AppUtils.isTrackingDisabled(purchaseActivity) && currentOffer != null) {
                    HashMap props = new HashMap<>();
                    props.put("hours_since_install", AppUtils.getHoursSinceInstall(purchaseActivity));
                    props.put("trial_duration_days", String.valueOf(currentOffer.getTrialDays()));

                    String subTier;
                    String period = currentOffer.period;
                    if (period != null && !period.isEmpty()) {
                        // Maps the offer period to a tier label. For example, "p12m25off" and
                        // "p12m" both become "yearly", "p3m" becomes "3m", and a null, empty or
                        // unknown period becomes "".
                        switch (period) {
                            case "p12m25off":
                            case "p12m":
                                subTier = "yearly";
                                break;
                            case "p1m":
                                subTier = "1m";
                                break;
                            case "p1w":
                                subTier = "1w";
                                break;
                            case "p3m":
                                subTier = "3m";
                                break;
                            case "p6m":
                                subTier = "6m";
                                break;
                            default:
                                subTier = "";
                                break;
                        }
                    } else {
                        subTier = "";
                    }
                    props.put("subscription_tier", subTier);
                    LinkrunnerJava.getInstance().trackEvent("trial_started", props);
                }
                trialOffer = null;
            }
        }
    }

    /**
     * Acknowledges only purchases in state 1 that are explicitly unacknowledged, with
     * RepairCompleteCallback receiving the result. A missing token goes to Checks.fail instead of
     * calling the client.
     */
    public final void acknowledgePurchase(PurchaseResult purchase) {
        if (billingClient == null) {
            return;
        }

        if (purchase.getPurchaseState() == 1) {
            if (!purchase.json.optBoolean("acknowledged", true)) {
                RepairCompleteCallback acknowledgeListener = new RepairCompleteCallback(this, purchase, (byte) 29);
                String purchaseToken = purchase.getPurchaseToken();
                if (purchaseToken != null) {
                    AcknowledgeParams params = new AcknowledgeParams((byte) 2);
                    params.purchaseToken = purchaseToken;
                    billingClient.acknowledge(params, acknowledgeListener);
                } else {
                    Checks.fail("Purchase token must be set");
                }
            }
        }
    }

    /**
     * Stores only subscription purchases in state 1 through PurchaseTabHelper; other purchases are
     * ignored.
     */
    public final void handleSubsPurchase(PurchaseResult purchase) {
        boolean isSub = AppUtils.isSubscription((String) purchase.getProducts().get(0));
        if (isSub && purchase.getPurchaseState() == 1) {
            PurchaseTabHelper.storePurchase(contextRef.get(), purchase, null);
        }
    }

    /**
     * Persists the slot groups filled by updateProductSlots, then saves the given purchases. If a
     * lifetime purchase is known and a restore is pending, it hands the restore on to a
     * subscription query.
     */
    public final void syncPurchases(int itemType, List<PurchaseResult> purchaseList) {
        dbHelper = LocalStore.getInstance(contextRef.get());
        try {
            // Save a slot group when the main slot or any discounted slot holds purchase data.
            if (oneTimeSlots != null &&
                    (((ProductInfo) oneTimeSlots.details).getPurchaseInfo().token != null ||
                            (oneTimeSlots.off10 != null && ((ProductInfo) ((ProductSlot) oneTimeSlots.off10).details).getPurchaseInfo().token != null) ||
                            (oneTimeSlots.off20 != null && ((ProductInfo) ((ProductSlot) oneTimeSlots.off20).details).getPurchaseInfo().token != null) ||
                            (oneTimeSlots.off30 != null && ((ProductInfo) ((ProductSlot) oneTimeSlots.off30).details).getPurchaseInfo().token != null) ||
                            (oneTimeSlots.off40 != null && ((ProductInfo) ((ProductSlot) oneTimeSlots.off40).details).getPurchaseInfo().token != null) ||
                            (oneTimeSlots.off50 != null && ((ProductInfo) ((ProductSlot) oneTimeSlots.off50).details).getPurchaseInfo().token != null) ||
                            (oneTimeSlots.off60 != null && ((ProductInfo) ((ProductSlot) oneTimeSlots.off60).details).getPurchaseInfo().token != null) ||
                            (oneTimeSlots.off70 != null && ((ProductInfo) ((ProductSlot) oneTimeSlots.off70).details).getPurchaseInfo().token != null)
                    )) {

                dbHelper.saveProductSlot(oneTimeSlots);
            }

            if (lifetimeSlots != null &&
                    (((ProductInfo) lifetimeSlots.details).getPurchaseInfo().token != null ||
                            (lifetimeSlots.off30 != null && ((ProductInfo) ((ProductSlot) lifetimeSlots.off30).details).getPurchaseInfo().token != null) ||
                            (lifetimeSlots.off50 != null && ((ProductInfo) ((ProductSlot) lifetimeSlots.off50).details).getPurchaseInfo().token != null))) {
                dbHelper.saveProductSlot(lifetimeSlots);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An itemType of 0 skips saving, so callers pass 0 to sync slots only. Every other type
        // saves each purchase with that type.
        if (itemType != 0 && !purchaseList.isEmpty()) {
            for (PurchaseResult item : purchaseList) {
                dbHelper.savePurchase(item, null, itemType);
            }
        }

        // Hands a pending restore from the in-app phase to the subscription phase. The restore
        // callback is cleared on the manager it references and on this one. Acknowledgements are
        // routed to a RestoreSubsListener wrapping it, and subscription SKUs are queried with the
        // callback's source.
        if (lifetimeSlots != null && lifetimeSlots.purchased) {
            if (callbacks != null && callbacks.restoreCallback != null) {
                RestoreCallback lifetimeCallback = (RestoreCallback) callbacks.restoreCallback;
                BillingManager manager = lifetimeCallback.manager;
                CallbackHolder holder = manager.callbacks;
                if (holder == null) {
                    holder = new CallbackHolder();
                    manager.callbacks = holder;
                }
                holder.restoreCallback = null;
                manager.setAcknowledgeListener(new RestoreSubsListener(lifetimeCallback, (byte) 15));

                ArrayList subsList = AppUtils.getSubscriptionSkus();
                manager.querySubsWhenReady(lifetimeCallback.source, subsList);

                callbacks.restoreCallback = null;
            }
        }
    }

    /**
     * Runs only for purchases in state 1 and creates both slot groups on first use. Each product
     * id is matched case-insensitively against fixed lifetime ids. Its slot gets the id, a
     * language and default purchase JSON built from the account id text and token, and is marked
     * purchased.
     */
    public final void updateProductSlots(PurchaseResult purchase) {
        if (purchase.getPurchaseState() == 1) {
            for (Object product : purchase.getProducts()) {
                String id = (String) product;
                if (oneTimeSlots == null) oneTimeSlots = new ProductSlot();
                if (lifetimeSlots == null) lifetimeSlots = new ProductSlot();

                String accountId = null;
                if (purchase.getAccountIdentifiers() != null && purchase.getAccountIdentifiers().accountId != null) {
                    accountId = purchase.getAccountIdentifiers().accountId;
                }

                // The base lifetime product fills the lifetime slot itself with language 0.
                if (id.equalsIgnoreCase("com.fel.premium.lifetime")) {
                    lifetimeSlots.languageId = 0;
                    lifetimeSlots.productId = id;
                    ((ProductInfo) lifetimeSlots.details).setPurchaseJson(buildDefaultJson(accountId, purchase.getPurchaseToken()));
                    lifetimeSlots.purchased = true;
                }

                // The discounted lifetime variants update their sub-slot only if it already
                // exists; nothing here creates off30 or off50.
                if (id.equalsIgnoreCase("com.fel.premium.lifetime.30off")) {
                    ProductSlot slot = (ProductSlot) lifetimeSlots.off30;
                    if (slot != null) {
                        slot.languageId = 0;
                        slot.productId = id;
                        ((ProductInfo) slot.details).setPurchaseJson(buildDefaultJson(accountId, purchase.getPurchaseToken()));
                        ((ProductSlot) lifetimeSlots.off30).purchased = true;
                    }
                }

                if (id.equalsIgnoreCase("com.fel.premium.lifetime.50off")) {
                    ProductSlot slot = (ProductSlot) lifetimeSlots.off50;
                    if (slot != null) {
                        slot.languageId = 0;
                        slot.productId = id;
                        ((ProductInfo) slot.details).setPurchaseJson(buildDefaultJson(accountId, purchase.getPurchaseToken()));
                        ((ProductSlot) lifetimeSlots.off50).purchased = true;
                    }
                }

                // For the one-time product, the language is parsed from the account id and a
                // result of -1 is stored as 0. The slot counts as purchased only when that
                // language matches the app's. For example, parsed 3 with app language 3 gives
                // true, and parsed 3 with app language 5 gives false.
                if (id.equalsIgnoreCase("com.fel.one.premium.lifetime")) {
                    int languageId = 0;
                    if (purchase.getAccountIdentifiers() != null && purchase.getAccountIdentifiers().accountId != null) {
                        languageId = AppUtils.parseLanguageId(purchase.getAccountIdentifiers().accountId);
                    }

                    oneTimeSlots.productId = id;
                    oneTimeSlots.languageId = languageId != -1 ? languageId : 0;
                    ((ProductInfo) oneTimeSlots.details).setPurchaseJson(buildDefaultJson(accountId, purchase.getPurchaseToken()));
                    oneTimeSlots.purchased = languageId == AppUtils.getAppLanguageId(contextRef.get());
                }

                // The discounted one-time variants store the parsed language as is, including -1,
                // and are marked purchased whatever the app language.
                if (id.equalsIgnoreCase("com.fel.one.premium.lifetime.10off") && oneTimeSlots.off10 != null) {
                    int languageId = 0;
                    if (purchase.getAccountIdentifiers() != null && purchase.getAccountIdentifiers().accountId != null) {
                        languageId = AppUtils.parseLanguageId(purchase.getAccountIdentifiers().accountId);
                    }

                    ProductSlot slot = (ProductSlot) oneTimeSlots.off10;
                    slot.languageId = languageId;
                    slot.productId = id;
                    ((ProductInfo) slot.details).setPurchaseJson(buildDefaultJson(accountId, purchase.getPurchaseToken()));
                    ((ProductSlot) oneTimeSlots.off10).purchased = true;
                }

                if (id.equalsIgnoreCase("com.fel.one.premium.lifetime.20off") && oneTimeSlots.off20 != null) {
                    int languageId = 0;
                    if (purchase.getAccountIdentifiers() != null && purchase.getAccountIdentifiers().accountId != null) {
                        languageId = AppUtils.parseLanguageId(purchase.getAccountIdentifiers().accountId);
                    }

                    ProductSlot slot = (ProductSlot) oneTimeSlots.off20;
                    slot.languageId = languageId;
                    slot.productId = id;
                    ((ProductInfo) slot.details).setPurchaseJson(buildDefaultJson(accountId, purchase.getPurchaseToken()));
                    ((ProductSlot) oneTimeSlots.off20).purchased = true;
                }

                if (id.equalsIgnoreCase("com.fel.one.premium.lifetime.30off") && oneTimeSlots.off30 != null) {
                    int languageId = 0;
                    if (purchase.getAccountIdentifiers() != null && purchase.getAccountIdentifiers().accountId != null) {
                        languageId = AppUtils.parseLanguageId(purchase.getAccountIdentifiers().accountId);
                    }

                    ProductSlot slot = (ProductSlot) oneTimeSlots.off30;
                    slot.languageId = languageId;
                    slot.productId = id;
                    ((ProductInfo) slot.details).setPurchaseJson(buildDefaultJson(accountId, purchase.getPurchaseToken()));
                    ((ProductSlot) oneTimeSlots.off30).purchased = true;
                }

                if (id.equalsIgnoreCase("com.fel.one.premium.lifetime.40off") && oneTimeSlots.off40 != null) {
                    int languageId = 0;
                    if (purchase.getAccountIdentifiers() != null && purchase.getAccountIdentifiers().accountId != null) {
                        languageId = AppUtils.parseLanguageId(purchase.getAccountIdentifiers().accountId);
                    }

                    ProductSlot slot = (ProductSlot) oneTimeSlots.off40;
                    slot.languageId = languageId;
                    slot.productId = id;
                    ((ProductInfo) slot.details).setPurchaseJson(buildDefaultJson(accountId, purchase.getPurchaseToken()));
                    ((ProductSlot) oneTimeSlots.off40).purchased = true;
                }

                if (id.equalsIgnoreCase("com.fel.one.premium.lifetime.50off") && oneTimeSlots.off50 != null) {
                    int languageId = 0;
                    if (purchase.getAccountIdentifiers() != null && purchase.getAccountIdentifiers().accountId != null) {
                        languageId = AppUtils.parseLanguageId(purchase.getAccountIdentifiers().accountId);
                    }

                    ProductSlot slot = (ProductSlot) oneTimeSlots.off50;
                    slot.languageId = languageId;
                    slot.productId = id;
                    ((ProductInfo) slot.details).setPurchaseJson(buildDefaultJson(accountId, purchase.getPurchaseToken()));
                    ((ProductSlot) oneTimeSlots.off50).purchased = true;
                }

                if (id.equalsIgnoreCase("com.fel.one.premium.lifetime.60off") && oneTimeSlots.off60 != null) {
                    int languageId = 0;
                    if (purchase.getAccountIdentifiers() != null && purchase.getAccountIdentifiers().accountId != null) {
                        languageId = AppUtils.parseLanguageId(purchase.getAccountIdentifiers().accountId);
                    }

                    ProductSlot slot = (ProductSlot) oneTimeSlots.off60;
                    slot.languageId = languageId;
                    slot.productId = id;
                    ((ProductInfo) slot.details).setPurchaseJson(buildDefaultJson(accountId, purchase.getPurchaseToken()));
                    ((ProductSlot) oneTimeSlots.off60).purchased = true;
                }

                if (id.equalsIgnoreCase("com.fel.one.premium.lifetime.70off") && oneTimeSlots.off70 != null) {
                    int languageId = 0;
                    if (purchase.getAccountIdentifiers() != null && purchase.getAccountIdentifiers().accountId != null) {
                        languageId = AppUtils.parseLanguageId(purchase.getAccountIdentifiers().accountId);
                    }

                    ProductSlot slot = (ProductSlot) oneTimeSlots.off70;
                    slot.languageId = languageId;
                    slot.productId = id;
                    ((ProductInfo) slot.details).setPurchaseJson(buildDefaultJson(accountId, purchase.getPurchaseToken()));
                    ((ProductSlot) oneTimeSlots.off70).purchased = true;
                }
            }
        }
    }

    /**
     * Registers a RestoreCallback for the source, then queries in-app product details. The query
     * runs directly when the client is ready, or after ReconnectCallback (mode 0) once a
     * connection is set up. Without a live context it does nothing.
     */
    public final void restorePurchases(int source) {
        if (contextRef.get() == null) return;

        RestoreCallback purchasesUpdatedListener = new RestoreCallback(this, source);

        if (callbacks == null) {
            callbacks = new CallbackHolder();
        }

        callbacks.restoreCallback = purchasesUpdatedListener;

        ArrayList<String> productSkuList = AppUtils.getInAppSkus();

        if (billingClient.isReady()) {
            // This query creates its own RestoreCallback, separate from the one just stored in
            // callbacks.
            queryInAppWithCallback(source, productSkuList);
        } else {
            billingClient.startConnection(new ReconnectCallback(this, productSkuList, source, (byte) 0));
        }
    }

    /**
     * Builds one "inapp" product entry per SKU and lets ChallengeCallback (mode 28) receive the
     * details. It returns silently without a ready client, so callers wanting a connection use
     * queryInAppWhenReady.
     */
    public final void queryInAppProducts(ArrayList<String> skuList) {
        if (billingClient == null || !billingClient.isReady()) return;

        ArrayList params = new ArrayList<>();
        for (String sku : skuList) {
            RuleButtonClickListener rule = new RuleButtonClickListener((byte) 10, false);
            rule.productId = sku;
            rule.productType = "inapp";
            params.add(rule.build());
        }
        DelegatingCallback paramsBuilder = new DelegatingCallback((byte) 26);
        paramsBuilder.setProductList(params);
        ChallengeCallback inventoryFetchListener = new ChallengeCallback((byte) 28, this, skuList, false);
        billingClient.queryProductDetails(paramsBuilder.createBuilder(), inventoryFetchListener);
    }

    /**
     * Goes through MixedTaskHandler to connect first when the client is not ready; that handler
     * receives the same SKU list.
     */
    public final void queryInAppWhenReady(ArrayList<String> productSkuList) {
        if (billingClient.isReady()) {
            queryInAppProducts(productSkuList);
        } else {
            billingClient.startConnection(new MixedTaskHandler(this, productSkuList, (byte) 1));
        }
    }

    /**
     * Same query as queryInAppProducts, except results go to a new RestoreCallback carrying the
     * source. It is skipped without a ready client.
     */
    public final void queryInAppWithCallback(int source, ArrayList<String> productSkuList) {
        if (billingClient == null || !billingClient.isReady()) return;

        ArrayList params = new ArrayList<>();
        for (String sku : productSkuList) {
            RuleButtonClickListener rule = new RuleButtonClickListener((byte) 10, false);
            rule.productId = sku;
            rule.productType = "inapp";
            params.add(rule.build());
        }

        DelegatingCallback paramsBuilder = new DelegatingCallback((byte) 26);
        paramsBuilder.setProductList(params);
        RestoreCallback queryProductListener = new RestoreCallback(this, source);
        billingClient.queryProductDetails(paramsBuilder.createBuilder(), queryProductListener);
    }

    /**
     * Requests "subs" details for each SKU. PurchasesResponseHandler keeps the source, narrowed to
     * a byte, in flags and includePending in enabled. It does nothing unless the client is ready.
     */
    public final void querySubsProducts(int source, ArrayList<String> productSkuList, boolean includePending) {
        if (billingClient == null || !billingClient.isReady()) return;

        ArrayList params = new ArrayList<>();
        for (String sku : productSkuList) {
            RuleButtonClickListener rule = new RuleButtonClickListener((byte) 10, false);
            rule.productId = sku;
            rule.productType = "subs";
            params.add(rule.build());
        }
        DelegatingCallback paramsBuilder = new DelegatingCallback((byte) 26);
        paramsBuilder.setProductList(params);
        MultiRoleHandler queryDetailsParams = paramsBuilder.createBuilder();
        PurchasesResponseHandler queryPurchasesListener = new PurchasesResponseHandler();
        queryPurchasesListener.flags = (byte) source;
        queryPurchasesListener.enabled = includePending;
        queryPurchasesListener.holder = this;
        billingClient.queryProductDetails(queryDetailsParams, queryPurchasesListener);
    }

    /**
     * When connected it queries with includePending true. Otherwise ReconnectCallback (mode 1)
     * carries the SKUs and query type through the connection setup.
     */
    public final void querySubsWhenReady(int queryType, ArrayList<String> subs) {
        if (billingClient.isReady()) {
            querySubsProducts(queryType, subs, true);
        } else {
            billingClient.startConnection(new ReconnectCallback(this, subs, queryType, (byte) 1));
        }
    }

    /**
     * Wraps one subscription key in a list and queries it with type 0, connecting first if needed.
     */
    public final void querySingleSubscription(String subsKey) {
        ArrayList<String> subsKeys = new ArrayList<>();
        subsKeys.add(subsKey);
        querySubsWhenReady(0, subsKeys);
    }

    /**
     * For the base lifetime product or its 30off and 50off variants, it sets "uploaded" and
     * "state" to 0 in every purchase-table row whose access is 0. Subscriptions, other products
     * and a missing database change nothing.
     */
    public final void resetLifetimeState(PurchaseResult cached) {
        String productId = (String) cached.getProducts().get(0);
        if (productId != null && !AppUtils.isSubscription(productId)) {
            if (productId.equalsIgnoreCase("com.fel.premium.lifetime") ||
                    productId.equalsIgnoreCase("com.fel.premium.lifetime.30off") ||
                    productId.equalsIgnoreCase("com.fel.premium.lifetime.50off")) {
                LocalStore store = LocalStore.getInstance(contextRef.get());
                Integer zero = 0;
                PurchaseDatabase database = PurchaseDatabase.getInstance((Context) store.contextRef.get());
                if (database != null) {
                    ContentValues values = new ContentValues();
                    values.put("uploaded", zero);
                    values.put("state", zero);
                    database.update(LocalStore.purchaseTable, values, "access == ? ", new String[]{String.valueOf(0)});
                }
            }
        }
    }

    /**
     * Always clears purchaseInProgress first. On code 0 it checks each purchase's signature
     * against the public key in resources. Failed or unverifiable signatures are skipped without
     * notice. Any other code is a failure, which reaches purchaseListener and may be reported.
     */
    public final void onPurchasesUpdated(BillingOutcome billingResult, List<PurchaseResult> purchases) {
        purchaseInProgress = false;
        int responseCode = billingResult.responseCode;

        if (responseCode == 0) {
            // An empty or null list, or a lost context, ends the success path without touching
            // storage.
            if (purchases == null || purchases.isEmpty() || contextRef == null || contextRef.get() == null) {
                return;
            }

            dbHelper = LocalStore.getInstance(contextRef.get());

            for (PurchaseResult purchase : purchases) {
                String originalJson = purchase.originalJson;
                String signature = purchase.signature;

                boolean isValid = false;

                try {
                    isValid = SignatureVerifier.verify(contextRef.get().getResources().
                            getString(R.string.BASE_64_ENCODED_PUBLIC_KEY), originalJson, signature);
                } catch (IOException e) { }

                if (isValid) {
                    // Only products that are neither subscriptions nor lifetime are granted on the
                    // device right away; the rest wait for the server response.
                    if (!AppUtils.isSubscription((String) purchase.getProducts().get(0)) && !AppUtils.isLifetimeProduct((String) purchase.getProducts().get(0))) {
                        handlePurchase(purchase);
                    } else {
                        // Remember the token locally, then have the server verify it.
                        Context context = contextRef.get();
                        String productId = (String) purchase.getProducts().get(0);
                        String purchaseToken = purchase.getPurchaseToken();
                        SharedPreferences preferences = AppPreferences.getPreferences(context);
                        if (preferences != null) {
                            SharedPreferences.Editor editor = preferences.edit();
                            // The token is stored under "purchases_" plus the product id. For
                            // example, product "x" stores its token under "purchases_x".
                            editor.putString("purchases_" + productId, purchaseToken);
                            editor.apply();
                        }

                        // ChallengeCallback (mode 27) receives the server response for this
                        // purchase. ReportController keeps the original billing result for the
                        // error path.
                        sendPurchaseToken(
                                contextRef.get(),
                                (String) purchase.getProducts().get(0),
                                purchase.getPurchaseToken(),
                                new ChallengeCallback((byte) 27, this, purchase, false),
                                new ReportController(this, billingResult, (byte) 1)
                        );
                    }
                }
            }
        } else {
            boolean isSubscriptionFailure = false;
            // If any failed purchase is a subscription, the failure is not reported. Listeners are
            // told in every case.
            if (purchases != null && !purchases.isEmpty()) {
                for (PurchaseResult item : purchases) {
                    if (AppUtils.isSubscription((String) item.getProducts().get(0))) {
                        isSubscriptionFailure = true;
                    }
                }
            }

            if (!isSubscriptionFailure) {
                reportPaymentFailure(billingResult.responseCode);
            }

            if (purchaseListener != null && purchaseListener.listener != null) {
                ((PurchaseListener) purchaseListener.listener).onPurchaseFailed(billingResult);
            }
        }
    }

    /**
     * Sends a GET text request with retry policy 0. MultiTaskHandler receives the response with
     * the activity, trial offer and product key. No error listener is passed.
     */
    public final void fetchCountry(final Activity activity, String productKey, TrialOffer freeTrial) {
        MultiTaskHandler listener = new MultiTaskHandler(this, activity, freeTrial, productKey, (byte) 8);
        TextRequest stringRequest = new TextRequest(0, "https://country-api.example/",
                listener, null);
        stringRequest.retryPolicy = new RequestRetryPolicy(0);
        RequestQueueProvider.getInstance(activity).add(stringRequest);
    }

    /**
     * Refuses to start while another purchase is in progress. If trials are unavailable, it shows
     * TrialUnavailableTask on the UI thread and leaves the flag untouched. Otherwise it sets the
     * flag and lets TrialFlowCallback run once the listener holder starts.
     */
    public final void startFreeTrial(Activity activity, final TrialOffer freeTrial) {
        if (activity == null || purchaseInProgress) return;

        if (!AppPreferences.isTrialUnavailable(activity)) {
            purchaseInProgress = true;
            String currentCountryCode = freeTrial.countryCode;
            ListenerHolder initBillingListener = new ListenerHolder((byte) 11);
            initBillingListener.attach(contextRef.get());
            initBillingListener.start(new TrialFlowCallback(this, activity, freeTrial, (byte) 28));
        } else {
            activity.runOnUiThread(new TrialUnavailableTask(activity, (byte) 28));
        }
    }

    /**
     * Marks a purchase in progress and starts the billing connection flow for the given details.
     * The CallbackHolder built here keeps the activity and details for when the connection is set
     * up.
     */
    public final void connectAndLaunch(Activity activity, final ProductInfo productDetails) {
        if (activity == null || purchaseInProgress) return;
        purchaseInProgress = true;

        String productKey = productDetails.getProductId();
        String productType = "";

        if (productDetails.json != null) {
            productType = productDetails.json.optString("productType");
        }

        ListenerHolder initBillingListener = new ListenerHolder((byte) 11);
        initBillingListener.attach(contextRef.get());
        initBillingListener.start(new CallbackHolder(this, activity, productDetails));
    }

    /**
     * Resets the stored trial value once the trial is over. Then, at most once, for a non-default
     * app whose stored purchases no longer grant access to the current language, it logs
     * "paid_unsubscribe" per subscription id.
     */
    public final void restorePurchaseState() {
        if (contextRef == null || contextRef.get() == null) {
            return;
        }

        dbHelper = LocalStore.getInstance(contextRef.get());

        if (contextRef.get() == null) {
            AppPreferences.setTrialTime(contextRef.get(), 0L);
        }

        if (AppUtils.isTrialOver(contextRef.get())) {
            AppPreferences.saveInt(0, contextRef.get(), "trial");
        }

        try {
            boolean isDefaultApp = AppPreferences.isDefaultApp(contextRef.get());
            if (!isDefaultApp) {
                boolean wasSent = false;
                SharedPreferences sharedPreferences;
                sharedPreferences = AppPreferences.getPreferences(contextRef.get());
                if (sharedPreferences != null) {
                    // The "was_send_purchase_state" flag makes this a one-time report; a missing
                    // preference counts as not yet sent.
                    wasSent = sharedPreferences.getBoolean("was_send_purchase_state", false);
                }

                if (!wasSent) {
                    Set<String> userPurchases = null;
                    sharedPreferences = AppPreferences.getPreferences(contextRef.get());
                    if (sharedPreferences != null) {
                        userPurchases = sharedPreferences.getStringSet("all_user_purchases", null);
                    }

                    if (userPurchases != null &&
                            !userPurchases.isEmpty() &&
                            !LocalStore.getInstance(contextRef.get()).hasAccess(AppUtils.getLanguageId(contextRef.get()))) {
                        sharedPreferences = AppPreferences.getPreferences(contextRef.get());
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            if (editor != null) {
                                // The flag is written before the events are logged, so an
                                // exception in the loop does not cause a repeat on the next call.
                                editor.putBoolean("was_send_purchase_state", true);
                                editor.apply();
                            }
                        }

                        for (String purchase : userPurchases) {
                            // Only stored ids containing ".subscription." are logged. For example,
                            // "a.subscription.b" is logged and "a.lifetime" is not.
                            if (purchase.contains(".subscription.")) {
                                HostActivity parentActivity = (HostActivity) contextRef.get();
                                parentActivity.initAnalytics();

                                Bundle logParams = new Bundle();
                                logParams.putString("product", purchase);
                                parentActivity.firebaseAnalytics.logEvent("paid_unsubscribe", logParams);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) { }
    }

    /**
     * Clears purchaseInProgress. Codes -3, 0, 1, 7 and 8 are never reported, and nothing is sent
     * when error reporting is disabled for the context.
     */
    public final void reportPaymentFailure(int errorCode) {
        purchaseInProgress = false;
        switch (errorCode) {
            case -3:
            case 0:
            case 1:
            case 7:
            case 8:
                return;
        }

        if (!AppUtils.canReportErrors(contextRef.get())) {
            return;
        }

        long currentTime = AppUtils.currentTimeMillis();
        long lastReportTime = 0;
        SharedPreferences sharedPreferences = AppPreferences.getPreferences(contextRef.get());
        if (sharedPreferences != null) {
            lastReportTime = sharedPreferences.getLong("last_error_report", 0L);
        }

        // Elapsed time since the stored "last_error_report", which is 0 when never stored. For
        // example, a stored time 90,000,000 ms in the past exceeds 86,400,000 ms, so the report is
        // sent.
        long val = currentTime - lastReportTime;

        // Report at most once a day.
        if (val > 24 * 60 * 60 * 1000) {
            HashMap<String, Object> obj = new HashMap<>();
            obj.put("error_code", errorCode);

            // ErrorReportListener receives the call result; nothing in this method writes the
            // stored report time.
            CloudFunctions.getInstance().getCallable("P458*51/68-*8989-+-ayment_Fail")
                    .call(obj)
                    .addOnCompleteListener(new ErrorReportListener(this, (byte) 3));
        }
    }

    /**
     * Routes an error message by operation code, and each listener is cleared after use so it
     * fires once. Code 4 reaches all three holders, 2 only the subscription listener, 1 only the
     * pending restore and 3 only the failure listener.
     */
    public final void dispatchError(int operationCode, String message) {
        if (operationCode == 4 || operationCode == 2) {
            if (callbacks != null && callbacks.subsListener != null) {
                ((SubsListener) callbacks.subsListener).onError(message);
                callbacks.subsListener = null;
            }
        }

        if (operationCode == 4 || operationCode == 1) {
            if (callbacks != null && callbacks.restoreCallback != null) {
                // The pending restore gets no message; it is dropped from both the manager it
                // references and this one.
                RestoreCallback lifetimeCallback = (RestoreCallback) callbacks.restoreCallback;
                BillingManager manager = lifetimeCallback.manager;
                CallbackHolder holder = manager.callbacks;
                if (holder == null) {
                    holder = new CallbackHolder();
                    manager.callbacks = holder;
                }
                holder.restoreCallback = null;
                callbacks.restoreCallback = null;
            }
        }

        if (operationCode == 4 || operationCode == 3) {
            if (callbacks != null && callbacks.failureListener != null) {
                ((FailureListener) callbacks.failureListener).onError(message);
                callbacks.failureListener = null;
            }
        }
    }

    /**
     * Creates the holder on first use; later calls replace the wrapped listener, so only the
     * latest one is notified.
     */
    public final void setPurchaseListener(PurchaseListener purchaseListener) {
        if (this.purchaseListener == null) {
            this.purchaseListener = new PurchaseListenerHolder((byte) 14, false);
        }

        this.purchaseListener.listener = purchaseListener;
    }

    /**
     * A screen's purchase listener (UpgradeView's ActionHandler): told of the purchase through
     * setPurchaseListener, a failure with its code and message.
     */
    public final void setListener(PurchaseStateListener listener) {
        // Adapts PurchaseStateListener to PurchaseListener. A purchase goes to onStart, and a
        // failure goes to onLoadError with the billing response code and debug message.
        setPurchaseListener(new PurchaseListener() {
            @Override
            public void onPurchase(PurchaseRequest purchase) {
                listener.onStart(purchase);
            }

            @Override
            public void onPurchaseFailed(BillingOutcome result) {
                listener.onLoadError(new PurchaseError(result.responseCode, result.debugMessage));
            }
        });
    }

    // The listener of a deep link's products (PurchaseDataListener, PurchaseInfoListener): on the
    // app's event bus until the products queried for it are kept.
    public Object deepLinkListener;

    /**
     * Shares the single deepLinkListener slot with setPurchaseInfoListener, so setting one
     * replaces the other.
     */
    public final void setPurchaseDataListener(PurchaseDataListener listener) {
        setDeepLinkListener(listener);
    }

    public final void setPurchaseInfoListener(PurchaseInfoListener listener) {
        setDeepLinkListener(listener);
    }

    /**
     * A new listener replaces the previous one.
     */
    public final void setDeepLinkListener(Object listener) {
        // Unregistering first keeps only one deep-link listener on the bus, even when the same
        // object is set again.
        if (deepLinkListener != null) {
            ScreenEventBus.b().unregister(deepLinkListener);
        }
        deepLinkListener = listener;
        ScreenEventBus.b().register(listener);
    }

    /**
     * The listener stays until dispatchError calls it with code 3 or 4.
     */
    public final void setFailureListener(FailureListener failureListener) {
        if (callbacks == null) {
            callbacks = new CallbackHolder();
        }
        callbacks.failureListener = failureListener;
    }

    /**
     * Stored as the subscription listener that dispatchError calls for codes 2 and 4;
     * syncPurchases also sets it during a restore.
     */
    public final void setAcknowledgeListener(SubsListener mSubsListener) {
        if (callbacks == null) {
            callbacks = new CallbackHolder();
        }
        this.callbacks.subsListener = mSubsListener;
    }
}
