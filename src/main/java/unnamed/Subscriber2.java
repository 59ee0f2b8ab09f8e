/*
 * Values arrive through onNext, and onComplete marks the end.
 */
package unnamed;

/**
 * Receives the values of a subscription, then its completion.
 */
public interface Subscriber2 {
    void onNext(Object value);

    void onComplete();
}
