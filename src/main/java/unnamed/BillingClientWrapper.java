package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's client of the store's billing service (BillingStore, the stand-in): it connects,
 * asks for products and purchases, acknowledges purchases and starts purchase flows. As with the
 * billing library, answers come later, on the main thread, and the result of a purchase flow
 * goes to the listener of purchase updates.
 */
public class BillingClientWrapper {
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int ITEM_NOT_OWNED = 8;

    public final PendingPurchaseOptions options;
    public final Context context;
    public final PurchasesUpdatedListener listener;
    public final BillingSetupBuilder builder;
    public final BillingStore store = BillingStore.getInstance();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean connected;

    public BillingClientWrapper(PendingPurchaseOptions options, Context context, PurchasesUpdatedListener listener, BillingSetupBuilder builder) {
        this.options = options;
        this.context = context;
        this.listener = listener;
        this.builder = builder;
    }

    public BillingClientWrapper(PendingPurchaseOptions options, Context context, BillingSetupBuilder builder) {
        this(options, context, null, builder);
    }

    public boolean isReady() {
        return connected;
    }

    public void startConnection(BillingConnectionListener connectionListener) {
        connected = true;
        mainHandler.post(() -> connectionListener.onSetupFinished(new BillingOutcome(0, "")));
    }

    /**
     * The details of the products of params (a QueryProductDetailsParams, its product list in
     * target) that the store has.
     */
    public void queryProductDetails(MultiRoleHandler params, jk5 detailsListener) {
        if (!connected) {
            mainHandler.post(() -> detailsListener.c(new c70(SERVICE_DISCONNECTED, "Service disconnected"), new g04(new ArrayList())));
            return;
        }
        List<ik5> found = store.findProducts((List<ProductEntry>) params.target);
        mainHandler.post(() -> detailsListener.c(new c70(0, ""), new g04(found)));
    }

    public void queryPurchases(PurchaseQuery query, PurchasesResponseListener purchasesListener) {
        if (!connected) {
            mainHandler.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingOutcome(SERVICE_DISCONNECTED, "Service disconnected"), new ArrayList<>()));
            return;
        }
        List<PurchaseResult> found = store.findPurchases(query.productType);
        mainHandler.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingOutcome(0, ""), found));
    }

    /**
     * queryPurchases, under the library's obfuscated name.
     */
    public void e(PurchaseQuery query, PurchasesResponseListener purchasesListener) {
        queryPurchases(query, purchasesListener);
    }

    public void acknowledge(AcknowledgeParams params, AcknowledgeListener acknowledgeListener) {
        boolean owned = connected && store.acknowledge(params.purchaseToken);
        BillingOutcome outcome = owned ? new BillingOutcome(0, "")
                : new BillingOutcome(connected ? ITEM_NOT_OWNED : SERVICE_DISCONNECTED, "Item not owned");
        mainHandler.post(() -> acknowledgeListener.onAcknowledgePurchaseResponse(outcome));
    }

    public void consume(ConsumeListener consumeListener, ConsumeRequest params) {
        boolean owned = connected && store.consume(params.token);
        BillingOutcome outcome = owned ? new BillingOutcome(0, "")
                : new BillingOutcome(connected ? ITEM_NOT_OWNED : SERVICE_DISCONNECTED, "Item not owned");
        mainHandler.post(() -> consumeListener.onConsumeResponse(outcome, params.token));
    }

    /**
     * Runs task once the client is connected: at once when it is, else after the connection is
     * set up (a failed setup drops it).
     */
    public void runWhenConnected(Runnable task) {
        if (connected) {
            task.run();
            return;
        }
        startConnection(new BillingConnectionListener() {
            @Override
            public void onSetupFinished(BillingOutcome outcome) {
                if (outcome.responseCode == 0) {
                    task.run();
                }
            }

            @Override
            public void onServiceDisconnected() {
                // Nothing to undo: the task runs only after a finished setup.
            }
        });
    }

    /**
     * Starts the store's purchase flow; what it ends with goes to the listener of purchase
     * updates. The outcome returned only says whether the flow could start.
     */
    public BillingOutcome launchBillingFlow(Activity activity, BillingFlowConfig params) {
        if (!connected) {
            return new BillingOutcome(SERVICE_DISCONNECTED, "Service disconnected");
        }
        int code = store.purchaseFlow(params);
        if (listener != null) {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingOutcome(code, code == BillingStore.USER_CANCELED ? "User canceled" : ""), null));
        }
        return new BillingOutcome(0, "");
    }

    // The state of the connection to the billing service (0 disconnected, 1 connecting, 2
    // connected) and the results reported, by event code.
    public int connectionState;
    public final java.util.ArrayList<Object[]> results = new java.util.ArrayList<>();

    public void setConnectionState(int state) {
        connectionState = state;
        connected = state == 2;
    }

    public void reportResult(int code, BillingStatus status) {
        results.add(new Object[]{code, status});
    }
}
