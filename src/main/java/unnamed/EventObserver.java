/*
 * Declares callbacks for an event stream: subscription, each item, an error, and completion.
 */
package unnamed;

public interface EventObserver
{
    void onCompleted();
    
    void onError(final Throwable p0);
    
    void onNext(final Object p0);
    
    void onSubscribe(final Observer2 p0);
}
