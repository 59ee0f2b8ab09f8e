/*
 * FailureResult subtype that adds nothing and only passes the exception to its parent.
 */
package unnamed;

/**
 * The failure a suspended call goes on with.
 */
public final class ResultFailure extends FailureResult {
    public ResultFailure(Throwable exception) {
        super(exception);
    }
}
