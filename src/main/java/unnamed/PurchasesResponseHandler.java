/*
 * One object serves three unrelated roles, depending on what holder is. As an animator listener it
 * shows and then hides an ActionBarContextView: enabled records a cancel so the end handler skips,
 * and flags is the final visibility. As a purchases callback for a BillingManager, it turns each
 * purchase into a tracked item and then queries subscriptions, passing flags and enabled along. As
 * a FirelogSettings builder, flags is a bitmask of the properties that have been set.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class PurchasesResponseHandler implements ViewPropertyAnimatorListener, jk5 {
    public byte flags;
    public boolean enabled;
    public Object holder;

    @Override
    public void onAnimationCancel(View animatedView) {
        // A cancel marks the animation as aborted, so onAnimationEnd leaves the visibility
        // unchanged.
        enabled = true;
    }

    @Override
    public void onAnimationStart(View animatedView) {
        ((ActionBarContextView) holder).setVisibility(View.VISIBLE);
        enabled = false;
    }

    @Override
    public void c(c70 result, g04 response) {
        BillingManager manager = (BillingManager) holder;
        List<ik5> purchases = (List<ik5>) response.b;

        // A non-zero result.a or an empty list reports error 2 and stops; e.g. 7 yields the
        // message "Error Code 7".
        if (result.a != 0 || purchases.isEmpty()) {
            manager.dispatchError(2, "Error Code " + result.a);
            return;
        }

        ArrayList<TrackedItem> items = new ArrayList<>();
        int courseId = AppUtils.getCourseId((Context) manager.contextRef.get());

        for (ik5 purchase : purchases) {
            purchase.toString();
            String productId = purchase.c;

            try {
                // Any exception for one purchase is caught and that purchase is skipped, so the
                // remaining purchases still convert.
                TrackedItem trackedItem = LocalStore.getInstance((Context) manager.contextRef.get()).getItem(productId);
                ProductInfo configHolder = new ProductInfo(courseId, purchase);
                configHolder.setHistory(trackedItem.history.getHistory());
                TrackedItem newTrackedItem = new TrackedItem(productId, configHolder, 1, trackedItem.enabled);
                items.add(newTrackedItem);
                configHolder.updateState();
                configHolder.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                e.toString();
            } catch (Exception ex) {
                ex.toString();
            }
        }

        byte b = flags;
        boolean bool = enabled;
        BillingClientWrapper client = manager.billingClient;
        // Without a billing client nothing more happens, and the collected items are discarded.
        if (client != null) {
            zy8 queryParams = new zy8();
            queryParams.b = "subs";
            client.e(queryParams.a(), new PurchasesQueryCallback(manager, items, b, bool));
        }
    }

    @Override
    public void onAnimationEnd(View animatedView) {
        // Skips after a cancel. Otherwise it detaches the listener and applies flags as the final
        // visibility, e.g. 8 for View.GONE.
        if (enabled) {
            return;
        }
        ActionBarContextView view = (ActionBarContextView) holder;
        view.animate().setListener(null);
        view.setVisibility(flags);
    }

    public FirelogSettings build() {
        byte b = flags;
        String str = (String) holder;

        // 3 means both bits are set. Each missing bit is named in the message passed to
        // Checks.fail, after which null is returned; e.g. flags 1 adds " firelogEventType".
        if (b == 3) {
            return new FirelogSettings(str, enabled ? 1 : 0);
        }

        StringBuilder sb = new StringBuilder();
        if ((flags & 1) == 0) {
            sb.append(" enableFirelog");
        }
        if ((flags & 2) == 0) {
            sb.append(" firelogEventType");
        }

        Checks.fail("Missing required properties:".concat(sb.toString()));
        return null;
    }
}
