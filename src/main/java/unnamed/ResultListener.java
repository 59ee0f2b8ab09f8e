/*
 * Listener with two outcomes: a value on success, or a RuleButtonClickListener that carries the
 * error.
 */
package unnamed;

/**
 * Told the result of a call: its value, or the error (a RuleButtonClickListener of kind 15
 * holding the cause or the failed result).
 */
public interface ResultListener {
    void onSuccess(Object value);

    void onError(RuleButtonClickListener error);
}
