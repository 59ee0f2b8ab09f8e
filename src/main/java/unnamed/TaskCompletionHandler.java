/*
 * Turns the completed promo code call into one presenter call. A failed task, or a result that is
 * not a HashMap, gives result code 4 with nothing else. A map with an error key, or without a
 * numeric code, goes whole to handleRedeemResponse. Otherwise the numbers and optional fields are
 * read with type checks.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Kind 2: the server's answer to a promo code. A refusal ({"error": {"code": ...}}) goes to
 * handleRedeemResponse; a granted code ({"code", "months", "offer_type", "purchases"}: the
 * result, the months granted, the offer, the course ids) to showRedeemResult; no answer at all
 * shows the unexpected-error result.
 */
public final class TaskCompletionHandler implements OnCompleteListener {
    public final PromoCodePresenter presenter;
    public final byte kind;

    public TaskCompletionHandler(PromoCodePresenter presenter, byte kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        Object data = task.isSuccessful() ? ((FunctionCallResult) task.getResult()).a : null;
        if (!(data instanceof HashMap)) {
            presenter.showRedeemResult(4, 0, null, null);
            return;
        }
        HashMap body = (HashMap) data;
        if (body.containsKey("error") || !(body.get("code") instanceof Number)) {
            presenter.handleRedeemResponse(body);
            return;
        }
        // A missing or non-numeric months becomes 0, and a wrongly typed offer or purchases
        // becomes null: {"code": 1, "months": 3} shows code 1 and 3 months, with no offer and no
        // purchases.
        int months = body.get("months") instanceof Number ? ((Number) body.get("months")).intValue() : 0;
        Object offerType = body.get("offer_type");
        Object purchases = body.get("purchases");
        presenter.showRedeemResult(((Number) body.get("code")).intValue(), months,
                offerType instanceof String ? (String) offerType : null,
                purchases instanceof ArrayList ? (ArrayList) purchases : null);
    }
}
