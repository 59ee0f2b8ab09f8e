/*
 * Attaches an observer to the wrapped source in one of three ways, chosen by the kind byte fixed
 * at construction. Kind 0 tries a scalar shortcut and otherwise subscribes an indexed emitter.
 * Kind 1 calls a Callable source at once and iterates its result, or otherwise subscribes a
 * callable emitter. Every other kind subscribes an error task.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.Callable;

public final class CallableDispatcher extends SourceOperator {
    public final byte kind;
    public final int index;

    public CallableDispatcher(Source source, int index, byte kind) {
        super(source);
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        byte kind = this.kind;
        int index = this.index;
        Source source = this.source;
        switch (kind) {
            case 0:
                // A true result means tryDispose has already handled the observer, so nothing is
                // subscribed.
                if (!ScalarSources.tryDispose(source, observer, AppUtils.scheduler)) {
                    source.subscribe(new IndexedEmitter(observer, index));
                    break;
                }
                break;
            case 1:
                // A source that is itself a Callable is evaluated on the subscribing thread rather
                // than subscribed to.
                if (source instanceof Callable) {
                    Object obj;
                    Iterator iterator = null;
                    // only the call and the iterator lookup are guarded; emitting happens outside
                    try {
                        obj = ((Callable) source).call();
                        if (obj != null) {
                            iterator = ((Iterable) obj).iterator();
                        }
                    } catch (Throwable th) {
                        // A failure in the call or in the iterator lookup is reported and also
                        // passed to the observer, and nothing else is emitted.
                        RxErrors.report(th);
                        ErrorReporter.reportError(th, observer);
                        return;
                    }
                    // A null call result means there are no items, so the observer only gets
                    // completion.
                    if (obj != null) {
                        IterableEmitter.emit(observer, iterator);
                        return;
                    } else {
                        ErrorReporter.complete(observer);
                        return;
                    }
                }
                source.subscribe(new CallableEmitter(observer, index));
                break;
            default:
                source.subscribe(new ErrorTask(observer, index));
                return;
        }
    }
}
