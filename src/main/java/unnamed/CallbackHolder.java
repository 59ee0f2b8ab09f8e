/*
 * One class serves several roles, each using its own fields. It is a result resolver for
 * DelayedTask (attach), a billing connection listener that starts a purchase or reports failure, a
 * Runnable that closes a SelectionListener, and a holder of listeners and kinds. Constructors
 * chained through this() leave manager, activity and product null. Only the billing constructor
 * sets those three, and it leaves kind at 0.
 */
package unnamed;

import android.app.Activity;

/**
 * Holds the listener that a long job tells when it ends. Also the billing manager's listeners
 * (subscriptions, restore, failure), each told once; and, built with a product, the connection
 * listener that starts its purchase once the store is connected.
 */
public class CallbackHolder implements BillingConnectionListener, Runnable, ResultSetter.Resolver {
    // The listener that a long job tells when it ends.
    public Object listener;

    public Object subsListener;
    public Object restoreCallback;
    public Object failureListener;

    public final BillingManager manager;
    public final Activity activity;
    public final ProductInfo product;

    public CallbackHolder() {
        this.manager = null;
        this.activity = null;
        this.product = null;
    }

    public CallbackHolder(Object listener) {
        // this() sets the billing fields to null before the listener is stored.
        this();
        this.listener = listener;
    }

    // The callbacks of a content screen (DispatchHolder.showContentFragment): kind 17 holds the
    // action run when the screen refreshes.
    public byte kind;
    public Object onActionRefreshCallback;

    public CallbackHolder(byte kind, boolean unused) {
        this();
        this.kind = kind;
    }

    // Kind 24: a dialog's listener holder; callback is told the dialog's answer.
    public Object callback;

    public CallbackHolder(byte kind) {
        // Same as the (kind, false) constructor.
        this(kind, false);
    }

    // A DelayedTask's resolver: the task, the handler it is posted to, and its callable.
    public DelayedTask task;
    public android.os.Handler handler;

    public CallbackHolder(DelayedTask task, android.os.Handler handler, java.util.concurrent.Callable callable) {
        this();
        this.task = task;
        this.handler = handler;
        // The callable is kept in listener.
        this.listener = callable;
    }

    /**
     * The task runs its callable into setter; cancelled before it ran, it leaves the handler.
     */
    @Override
    public void attach(ResultSetter setter) {
        // The cancel listener goes in before pending is set.
        setter.future.cancelListener = () -> {
            // getAndSet(null) takes the setter atomically, so the handler's callbacks for task are
            // removed only when the setter was still pending, and at most once.
            if (task.pending.getAndSet(null) != null) {
                handler.removeCallbacks(task);
            }
        };
        // setter is published last, after its cancel listener is in place.
        task.pending.set(setter);
    }

    public CallbackHolder(BillingManager manager, Activity activity, ProductInfo product) {
        this.manager = manager;
        this.activity = activity;
        this.product = product;
    }

    /**
     * Connected: the product's purchase starts; else the purchase ends failed with the code.
     */
    @Override
    public void onSetupFinished(BillingOutcome outcome) {
        if (outcome.responseCode == 0) {
            // Uses manager, activity and product, which only the three-argument constructor sets.
            manager.launchPurchase(activity, product.getProductId(), product);
        } else {
            // Any code other than 0 goes to onPurchasesUpdated with the outcome and null in place
            // of purchases.
            manager.onPurchasesUpdated(outcome, null);
        }
    }

    @Override
    public void onServiceDisconnected() {
        // A disconnection is reported through the manager as error code 3.
        manager.dispatchError(3, "Billing Service Disconnected");
    }

    // As a sync's run loop: the token its listeners are registered under.
    public final Handle handle = new Handle();

    // The callback a deferred step hands its value to (ActionRunnable6 tag 3).
    public Object target;

    // Kind 17 with a target (TutorialLoader's goal picker): run when the goal's info dialog
    // closes, the picker closes too. payload: what the holder keeps for its target (a
    // PendingTutorialView of the tutorials screen).
    public Object payload;

    /**
     * Goes through this(), so the billing fields stay null.
     */
    public CallbackHolder(Object target, byte kind) {
        this();
        this.target = target;
        this.kind = kind;
    }

    /**
     * run needs target to be a SelectionListener and calls its onClose on whatever thread runs
     * this.
     */
    @Override
    public void run() {
        ((SelectionListener) target).onClose();
    }
}
