/*
 * Holds two roles. Kind 1 has a manager and an outcome, and its request error becomes billing
 * error 4. Kind 14, from the second constructor, has a null manager and outcome and uses only the
 * untyped loader, primary and secondary fields.
 */
package unnamed;

/**
 * Kind 1: the server could not check a purchase token; the purchase stays unconfirmed and the
 * billing manager's listeners are told.
 */
public final class ReportController implements RequestCallback {
    public final BillingManager manager;
    public final BillingOutcome result;
    public final byte kind;

    public ReportController(BillingManager manager, BillingOutcome result, byte kind) {
        this.manager = manager;
        this.result = result;
        this.kind = kind;
    }

    // Kind 14: the controller of a report screen (BaseReportFragment.controller); it holds the
    // screen's running load (a ReportDetailLoader), stopped when the screen's view goes.
    public Object loader;
    // Kind 14 also: the screen's promo code view (primary) and the callback of its reload (secondary).
    public Object primary;
    public Object secondary;

    public ReportController(byte kind, boolean flag) {
        this.manager = null;
        this.result = null;
        this.kind = kind;
    }

    @Override
    public void onRequestError(RequestError error) {
        // Error code 4 with the request's message, as "Purchase check failed: <message>".
        manager.dispatchError(4, "Purchase check failed: " + error.message);
    }
}
