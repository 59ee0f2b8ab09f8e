/*
 * One callback class in two roles, sharing four untyped slots. As a PurchasesResponseListener it
 * decides from the user's current purchases whether to handle an already-owned subscription again
 * or to start a product-details query that leads to a purchase. As a RequestCallback it serves a
 * report screen's load: it hands the loader to the screen, then shows the answer or an error
 * toast, and stops the pull-to-refresh spinner in either case. The casts each method makes tell
 * which role the slots must be filled for.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotix.indonesian.R;

import org.json.JSONObject;

import java.util.List;

/**
 * Told the subscriptions the user has before a subscription is bought (first the billing
 * manager, second the activity, third the subscription id, fourth its offer): one already
 * bought is stored again; else the subscription's details are asked for and its purchase flow
 * starts, with the offer to track.
 */
public final class ReportLoadCallback implements PurchasesResponseListener, RequestCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ReportLoadCallback(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onQueryPurchasesResponse(BillingOutcome result, List<PurchaseResult> purchases) {
        BillingManager manager = (BillingManager) first;
        Activity activity = (Activity) second;
        String subscriptionId = (String) third;
        // A non-zero code goes to onPurchasesUpdated with no purchase list, so the manager handles
        // the failed query as a purchase update.
        if (result.responseCode != 0) {
            manager.onPurchasesUpdated(result, null);
            return;
        }
        for (PurchaseResult purchase : purchases) {
            // Only a purchase of this product in state 1 counts; a matching purchase in any other
            // state falls through, and a new purchase flow starts.
            if (purchase.getProducts().contains(subscriptionId) && purchase.getPurchaseState() == 1) {
                manager.purchaseInProgress = false;
                manager.handleSubsPurchase(purchase);
                return;
            }
        }
        // Stored on the manager before the details query is started.
        manager.trialOffer = (TrialOffer) fourth;
        RuleButtonClickListener rule = new RuleButtonClickListener((byte) 10, false);
        rule.productId = subscriptionId;
        rule.productType = "subs";
        DelegatingCallback paramsBuilder = new DelegatingCallback((byte) 26);
        paramsBuilder.setProductList(ListUtils.of(rule.build()));
        manager.billingClient.queryProductDetails(paramsBuilder.createBuilder(), new RowData(manager, subscriptionId, null, activity));
    }

    // The load of a report for its screen: first the ReportDetailFragment, second its pull
    // layout, third its view, fourth the report (ReportData).

    /**
     * The screen keeps the running load, to stop it when its view goes.
     */
    public void onLoadStarted(ReportDetailLoader loader) {
        ((BaseReportFragment) first).keepLoad(loader);
    }

    /**
     * The report came: the screen shows it and keeps it in its arguments; an answer without the
     * report or its history is shown as an error.
     */
    @Override
    public void onResponse(JSONObject response) {
        ReportDetailFragment fragment = (ReportDetailFragment) first;
        // The spinner is stopped before the view check, so it stops even when the screen has gone.
        stopRefreshing();
        if (fragment.getContext() == null || fragment.getView() == null) {
            return;
        }
        // Both keys must be present and non-null; otherwise a load-error toast shows and nothing
        // is stored.
        if (!response.isNull("report") && !response.isNull("status_history")) {
            // The whole response, not just the report, is kept as the detail string;
            // ReportRefreshCallback later reads it from the arguments to redraw without loading.
            String detail = response.toString();
            fragment.setupRecyclerView((View) third, (ReportData) fourth, detail);
            if (fragment.getArguments() != null) {
                fragment.getArguments().putString("reportDetail", detail);
            }
            return;
        }
        Toast.makeText(fragment.getContext(), R.string.rep_det_load_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestError(RequestError error) {
        ReportDetailFragment fragment = (ReportDetailFragment) first;
        stopRefreshing();
        // Only the context is checked here, since no view is touched.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.rep_det_load_error, Toast.LENGTH_SHORT).show();
        }
    }

    public void stopRefreshing() {
        // second is null when no pull layout was given, and then there is nothing to stop.
        if (second != null) {
            ((SwipeRefreshLayout) second).setRefreshing(false);
        }
    }
}
