/*
 * Each outcome also names its Subscriber, so one callback can serve several subscribers.
 */
package unnamed;

/**
 * Told how the work of a subscriber ended: with its result or with an error.
 */
public interface SubscriberCallback {
    void onError(Subscriber subscriber, Throwable error);

    void onSuccess(Subscriber subscriber, Result result);
}
