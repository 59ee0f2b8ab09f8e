/*
 * Base for background jobs. subscribe clears the disposed flag, calls onStart, then wraps this
 * subscriber and its args in a PendingCall inside a CallableSource scheduled on
 * WorkerSchedulers.DEFAULT, with results observed on Islands.SUBSCRIPTION_HOST and delivered to
 * ResultConsumer objects bound to this subscriber. Each subscription's observer is added to
 * disposables, and dispose detaches that set's resources and hands them to
 * DisposableSet.disposeAll.
 */
package unnamed;

import java.util.Objects;

public abstract class SubscriberBase {
    public final DisposableSet disposables = new DisposableSet((byte) 0);

    public volatile boolean disposed = false;

    // Overridable methods

    public void onStart() {
        // do nothing
    }

    public abstract Object execute(Object... args);

    public void onNext(Object data) {
        // do nothing
    }

    /**
     * The unlocked check skips the lock once the set is disposed; the check inside the lock lets
     * only one caller take the resources, which are detached before disposeAll runs outside the
     * lock.
     */
    public final void dispose() {
        disposed = true;
        DisposableSet set = this.disposables;
        if (set.disposed) {
            return;
        }
        ResourceSet resources;
        synchronized (set) {
            if (set.disposed) {
                return;
            }
            resources = (ResourceSet) set.resources;
            set.resources = null;
        }
        DisposableSet.disposeAll(resources);
    }

    /**
     * Can be called again after dispose because it resets the flag; each call adds one more
     * observer to disposables.
     */
    public final void subscribe(final Object... args) {
        // mark subscriber as active/alive
        disposed = false;

        onStart();

        CallableSource singleObserver = new CallableSource(new PendingCall(this, args, (byte) 9), (byte) 21);
        immutableCommandFrom(singleObserver);
    }

    private void immutableCommandFrom(final CallableSource singleObserver) {
        final TaskScheduler scheduler = WorkerSchedulers.DEFAULT;

        Objects.requireNonNull(scheduler, "scheduler is null");

        // When SUBSCRIPTION_HOST is null nothing is scheduled and Checks.failNull is reached
        // instead.
        TaskScheduler threadSubscribe = Islands.SUBSCRIPTION_HOST;
        if (threadSubscribe != null) {
            ResultConsumer subscribeOn = new ResultConsumer(this);
            ErrorConsumer property = new ErrorConsumer((byte) 1);
            ResultConsumer subscriber = new ResultConsumer(this);
            CallbackObserver observable = new CallbackObserver(subscribeOn, property, subscriber);
            try {
                ObserveOnObserver pub = new ObserveOnObserver(observable, threadSubscribe);
                try {
                    CallbackObserver lift = new CallbackObserver(pub);
                    pub.onSubscribe(lift);
                    HandleUtils.replace((SequentialHandle) lift.task,
                            scheduler.schedule(new TaskRunner(lift, singleObserver, (byte) 7)));
                } catch (NullPointerException x) {
                    throw x;
                } catch (Throwable e) {
                    ErrorUtils.throwIfFatal(e);
                    NullPointerException nnpe = new NullPointerException("subscribeActual failed");
                    nnpe.initCause(e);
                    throw nnpe;
                }
            } catch (NullPointerException x) {
                throw x;
            } catch (Throwable e) {
                ErrorUtils.throwIfFatal(e);
                NullPointerException nnpe = new NullPointerException("subscribeActual failed");
                nnpe.initCause(e);
                throw nnpe;
            }
            disposables.add(observable);
            return;
        }
        Checks.failNull("scheduler == null");
    }
}
